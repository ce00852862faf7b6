/*
 * Plays two roles that share the downstream and action fields, which hold different types in each
 * role. As a SingleOnSubscribe, downstream is a file path and action is a token. subscribe checks
 * caches, validates the token and submits an upload task to an executor, and results reach the
 * emitter through a CallbackAdapter. As a SingleObserver, downstream is the real observer and
 * action is a Consumer run on subscription. unregister treats action as a BroadcastReceiver and
 * downstream as its Context.
 */
package app.upload

import android.content.Context
import app.config.ServiceEventsConfig
import app.misc.UploadZone as ConnectionState
import io.reactivex.disposables.Disposable as ActionEvent
import common.CoroutineUtils
import app.misc.UpToken as BillingContext
import app.file.TaskCanceller
import app.file.FileNameReverser
import app.file.UploaderProvider
import io.reactivex.functions.Consumer
import app.loader.ConnectionLoader
import app.measurement.CallbackAdapter
import app.misc.CallbackHandler
import app.misc.UploadTaskDone as ComposeLambda
import app.misc.FormUploadTask as CountAction
import app.misc.EntityInsertionAdapter2
import app.misc.FileHasher
import app.misc.VerificationResource
import io.reactivex.internal.disposables.EmptyDisposable as EmptyActionEvent
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import billing.BillingResponse
import app.threading.ThreadUtils
import app.widget.WidgetUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile

class UploadSingle(@JvmField var downstream: Any?, @JvmField var action: Any?) : SingleOnSubscribe<Any>, SingleObserver<Any> {
  /**
   * Set when the onSubscribe consumer throws; after that, onSuccess is dropped and onError goes to
   * CoroutineUtils. unregister reads it instead as "receiver registered" and clears it.
   */
  @JvmField
  var registered: Boolean = false

  constructor() : this(null, null)

  override fun onSuccess(a: Any) {
    val cv = downstream as SingleObserver<Any>
    if (registered) return
    cv.onSuccess(a)
  }

  override fun onError(a: Throwable) {
    val cv = downstream as SingleObserver<Any>
    val uv = a
    // An error after termination goes to CoroutineUtils.onError instead of the downstream.
    if (registered) {
      CoroutineUtils.onError(uv)
      return
    }
    cv.onError(uv)
  }

  override fun subscribe(a: SingleEmitter<Any>) {
    // The cancellable is set before any work, so disposing the Single reaches TaskCanceller from
    // the start.
    val cv0 = TaskCanceller(this)
    val uv = a
    uv.setCancellable(cv0)
    val cv1: EntityInsertionAdapter2 = UploaderProvider.uploader
    val uv1 = downstream as String
    val uv2 = action as String
    val cv2 = CallbackAdapter(uv, 11)
    val cv3 = ServiceEventsConfig(FileNameReverser, CallbackHandler(this, 15))
    val uv3 = cv1.billingContext
    // A cached result for this token and path, and then one for the file itself, ends the call
    // early; note that the token is passed before the path.
    if (EntityInsertionAdapter2.findCached(uv2, uv1, cv2)) return
    val cv4 = File(uv1)
    val cv5 = uv3.connection as ConnectionState
    if (EntityInsertionAdapter2.findCachedFile(uv2, cv4, cv2)) return
    // A token that cannot be parsed publishes error -5 through the adapter, and nothing is
    // submitted.
    val cv6 = BillingContext.fromToken(uv2)
    if (cv6 == null) {
      EntityInsertionAdapter2.publishError(uv2, BillingResponse.errorResult(-5, "invalid token"), null, null, cv2)
      return
    }
    ConnectionLoader.load(cv5, cv6)
    // Large files are read through a RandomAccessFile instead of an in-memory copy.
    if (cv4.length() > 4194304) {
      var uv5: String? = null
      // A hash is computed only when the context has a symbol; otherwise it stays null.
      if (uv3.symbol != null) {
        uv5 = (uv3.hasher as FileHasher).hash(cv4)
      }
      var cv7: VerificationResource = VerificationResource(cv4, null, cv4.name, cv6, cv3, uv3, uv3.symbol, uv5, ComposeLambda(cv1, uv2, cv2, 1))
      var io: RandomAccessFile? = null
      try {
        io = RandomAccessFile(cv4, "r")
      } catch (io0: FileNotFoundException) {
      }

      cv7.randomAccessFile = io
      ThreadUtils.executor.submit(cv7)
      return
    }
    // The length is at most 4194304 here, so toInt cannot overflow.
    val uv4 = ByteArray(cv4.length().toInt())
    var io1: RandomAccessFile? = null
    var io2: BillingResponse? = null
    try {
      io1 = RandomAccessFile(cv4, "r")
      io1.read(uv4)
    } catch (io4: FileNotFoundException) {
      io2 = BillingResponse.errorResult(-7, "get upload file data error")
    } catch (io6: IOException) {
      io2 = BillingResponse.errorResult(-7, "get upload file data error")
    } finally {
      if (io1 != null) {
        try {
          io1.close()
        } catch (io25: IOException) {
        }
      }

    }
    // Only a successful read reaches the upload; either read exception publishes error -7 instead.
    if (io2 == null) {
      val cv8 = cv4.name
      val cv9 = BillingContext.fromToken(uv2)
      if (cv9 == null) {
        EntityInsertionAdapter2.publishError(uv2, BillingResponse.errorResult(-5, "invalid token"), null, null, cv2)
        return
      }
      ConnectionLoader.load(cv5, cv9)
      // Small files are sent from the in-memory bytes, with flag set before submission;
      // ComposeLambda gets 0 here and 1 on the large-file path.
      val cv10 = CountAction(null, uv4, cv8, cv9, cv3, uv3, null, null, ComposeLambda(cv1, uv2, cv2, 0))
      cv10.flag = true
      ThreadUtils.executor.submit(cv10)
      return
    }
    EntityInsertionAdapter2.publishError(uv2, io2, null, null, cv2)
  }

  /**
   * If the consumer throws, the upstream disposable is disposed. The downstream still receives
   * onSubscribe, with an empty disposable, before onError, because an Rx observer must see
   * onSubscribe first. registered is set so that later signals skip the downstream.
   */
  override fun onSubscribe(a: ActionEvent) {
    val cv0 = downstream as SingleObserver<Any>
    try {
      (action as Consumer<Any?>).accept(a)
    } catch (uO: Throwable) {
      WidgetUtils.rethrowFatal(uO)
      registered = true
      a.dispose()
      cv0.onSubscribe(EmptyActionEvent.INSTANCE)
      cv0.onError(uO)
      return
    }
    cv0.onSubscribe(a)
  }

  /**
   * Unregisters only while registered is true, so a second call does nothing.
   */
  fun unregister() {
    val cv0 = action as android.content.BroadcastReceiver
    val cv1 = downstream as Context
    if (registered) {
      cv1.unregisterReceiver(cv0)
      registered = false
    }
  }
}
