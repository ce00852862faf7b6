/*
 * Adapts one object to the picture picker, window-inset, Rx, Glide connectivity and device-id
 * callback interfaces. Only apply, onApplyWindowInsets and test branch on kind; the other methods
 * ignore it. The picker hooks refuse audio recording and keep only jpeg, jpg and webp paths. They
 * also turn a list of inputs into compress items that run one at a time on a serial executor, with
 * a main-looper handler on the task. onSupport reads three device ids into IdentityStore, and
 * subscribe emits a known location or requests a new one.
 */
package app.alvadex

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.manager.ConnectivityMonitor
import com.bumptech.glide.manager.ConnectivityMonitorFactory
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.luck.picture.lib.interfaces.OnRecordAudioInterceptListener

import io.belvinor.android.box.util.constants.Location

import java.io.File


import appicon.AppIconUtils
import callback.CallbackAdapter
import compress.CompressHandlerTask
import app.source.CompressItem
import app.source.ImageSource
import app.source.UriSource
import defaults.DefaultCropSettings
import app.widget.edit.LambdaDispatcher
import app.theme2.ValueFactory
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.identity.DebugMessage
import identity.IdLabel
import app.identity.IdentityStore
import app.identity.OaidParamsFormatter
import listeners.ViewLayoutChangeEvent
import app.actions.lambda.LocationMessageSupplier
import app.logging.AbstractLogger
import app.glide.NetworkMonitor
import io.reactivex.ObservableEmitter
import app.observable.MappedObservable
import app.permission2.Permission as PermissionState
import app.permission2.Permissions
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import resources.ResourceHelper
import app.actions.ResultConsumer
import app.cache2.ResultHandler
import startup.StartAction
import app.rallanex.AppState
import app.billing.MeasurementTask
import toast.ToastUtils
import analytics.EventTracker

// One class serves several callbacks; kind selects the behaviour of the shared methods.
class PictureCallbacks(@JvmField val kind: Int) : OnApplyWindowInsetsListener, OnRecordAudioInterceptListener,
    OnQueryFilterListener, ObservableOnSubscribe<Any?>, CompressFileEngine, ConnectivityMonitorFactory, Function<Any?, Any?>,
    Predicate<Any?>, IIdentifierListener, Consumer<Any?> {

   /**
    * Ignores its argument and the kind, so every call runs the start action.
    */
   override fun accept(o: Any?) {
      StartAction.INSTANCE.invoke()
   }

   /**
    * Kind 14 takes the first element of a permission list and throws on an empty list. Kind 15
    * wraps the whole list in Permissions. Every other kind passes the value to IdLabel and casts
    * the result to String.
    */
   override fun apply(o: Any): Any {
      return when (kind) {
         14 -> (o as List<*>).first() as PermissionState
         15 -> Permissions(o as List<PermissionState>)
         else -> IdLabel.INSTANCE.invoke(o) as String
      }
   }

   /**
    * Builds a NetworkMonitor for Glide, whatever the kind.
    */
   override fun build(context: Context, listener: ConnectivityMonitor.ConnectivityListener): ConnectivityMonitor {
      return NetworkMonitor(context, listener)
   }

   override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
      return when (kind) {
         // Sets only the top padding to the status bar height, so a 24 px bar gives paddingTop 24
         // while left, right and bottom stay. Returning CONSUMED stops the insets from reaching
         // child views.
         0, 2, 5, 7 -> {
            val insets: Insets = compat.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, view.paddingBottom)
            WindowInsetsCompat.CONSUMED
         }
         3, 8 -> {
            val insets: Insets = compat.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, view.paddingBottom)
            WindowInsetsCompat.CONSUMED
         }
         // Kind 9 also pads the bottom: a 24 px status bar and a 48 px navigation bar give top 24
         // and bottom 48.
         9 -> {
            val insets: Insets = compat.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, insets.bottom)
            WindowInsetsCompat.CONSUMED
         }
         else -> {
            val insets: Insets = compat.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, view.paddingBottom)
            WindowInsetsCompat.CONSUMED
         }
      }
   }

   /**
    * The match is case-sensitive and can fall anywhere in the path, so IMG.JPG is rejected while
    * a.jpg.png is kept. A null realPath throws.
    */
   override fun onFilter(media: LocalMedia): Boolean {
      val realPath = media.realPath!!
      return realPath.contains(".jpeg", false) || realPath.contains(".jpg", false) || realPath.contains(".webp", false)
   }

   /**
    * Recording never starts; the user only sees a toast.
    */
   override fun onRecordAudio(fragment: Fragment?, requestCode: Int) {
      ToastUtils.show("暂不支持录音哦")
   }

   /**
    * Wraps each input in a source that records its position in the list, then queues the sources.
    * The tracker carries the context and the source list to the task.
    */
   override fun onStartCompress(context: Context?, list: ArrayList<Uri>, listener: OnKeyValueResultCallbackListener?) {
      val tracker = EventTracker(2)
      tracker.head = context
      val sources = ArrayList<Any>()
      tracker.store = sources
      val iterator: Iterator<Any?> = list.iterator()
      var index = -1
      while (iterator.hasNext()) {
         val item = iterator.next()
         index++
         if (item is String) {
            sources.add(ImageSource(item, index, 1))
            continue
         }
         if (item is File) {
            sources.add(ImageSource(item, index, 0))
            continue
         }
         // Any other type throws before anything is queued, because queuing starts only after this
         // loop.
         if (item !is Uri) {
            throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
         }
         sources.add(UriSource(tracker, item, index))
      }

      val callback = CallbackAdapter(listener, 8)
      val task = CompressHandlerTask()
      task.result = null
      val pending = tracker.store as ArrayList<*>?
      task.callback = callback
      task.maxSize = 100
      // The handler runs on the main looper with the task as its callback, so messages sent to it
      // are handled on the main thread.
      task.handler = Handler(Looper.getMainLooper(), task)
      val appContext = tracker.head as Context?
      if (pending != null && pending.size != 0) {
         val pendingIterator = pending.iterator()
         while (pendingIterator.hasNext()) {
            val compressItem = pendingIterator.next() as CompressItem
            AsyncTask.SERIAL_EXECUTOR.execute(MeasurementTask(20, task, appContext, compressItem, false))
            pendingIterator.remove()
         }
      } else if (listener != null) {
         listener.onCallback("", null)
      }
   }

   /**
    * A null supplier, or one that is unsupported or limited, only logs a message and stores
    * nothing.
    */
   override fun onSupport(supplier: IdSupplier?) {
      val logger: AbstractLogger = IdentityStore.logger
      if (supplier != null) {
         if (supplier.isSupported() && !supplier.isLimited()) {
            // Each getter is guarded separately, so a throw or a null becomes an empty string
            // without losing the other ids. For example, a failing getAAID still stores the OAID
            // and VAID.
            val oaid: Any? = try {
               supplier.getOAID()
            } catch (e: Throwable) {
               e
            }
            var oaidValue = (if (oaid is Throwable) null else oaid) as String?
            var vaidValue = ""
            if (oaidValue == null) {
               oaidValue = ""
            }
            val aaid: Any? = try {
               supplier.getAAID()
            } catch (e: Throwable) {
               e
            }
            var aaidValue = (if (aaid is Throwable) null else aaid) as String?
            if (aaidValue == null) {
               aaidValue = ""
            }
            val vaid: Any? = try {
               supplier.getVAID()
            } catch (e: Throwable) {
               e
            }
            val vaidResult = (if (vaid !is Throwable) vaid else null) as String?
            if (vaidResult != null) {
               vaidValue = vaidResult
            }
            logger.info(OaidParamsFormatter(oaidValue, aaidValue, vaidValue, 0))
            // The read ids go into the identity on the main thread.
            IdentityStore.dispatchValueUpdate { copy(oaid = oaidValue, vaid = vaidValue, aaid = aaidValue) }
            return
         }
         logger.info(LambdaDispatcher(supplier, 26))
         return
      }
      logger.info(DebugMessage.MESSAGE_NULL_ID)
   }

   /**
    * Prefers the app-state location, then the cached one, and emits it as a single item followed
    * by completion.
    */
   override fun subscribe(observableEmitter: ObservableEmitter<Any?>) {
      var location: Location? = AppState.location
      if (location == null) {
         location = AppIconUtils.getCachedLocation()
      }
      ResourceHelper.log(LocationMessageSupplier(location, 2))
      if (location != null) {
         val emitter = observableEmitter as ObservableEmitter<Any?>
         emitter.onNext(location)
         emitter.onComplete()
         return
      }
      ResourceHelper.log(ValueFactory(4))
      // With no location, the emitter is handed to ResultHandler, wrapped in ResultConsumer and
      // subscribed to a new location request.
      val request: Observable<*> = AppIconUtils.requestLocation(10800000)
      val handler = ResultHandler(observableEmitter as ObservableEmitter<Any?>, 3)
      val consumer = ResultConsumer(handler, 21)
      MappedObservable(request, consumer, DefaultCropSettings.errorHandler, DefaultCropSettings.completeAction).subscribe()
   }

   /**
    * Kind 16 returns allGranted. Other kinds pass only when top and bottom both changed and the
    * new top is 0: top 50 to 0 with bottom 800 to 750 is true, but an unchanged bottom gives
    * false.
    */
   override fun test(o: Any): Boolean {
      return when (kind) {
         16 -> (o as Permissions).allGranted
         else -> {
            val event = o as ViewLayoutChangeEvent
            val top = event.top
            top != event.oldTop && event.bottom != event.oldBottom && top == 0
         }
      }
   }
}
