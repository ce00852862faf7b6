package app.measurement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.reactivex.subjects.MaybeSubject
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.Disposable
import com.google.android.gms.common.internal.Preconditions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.alvadex.AlvaDexSettingFragment
import io.reactivex.SingleObserver
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import debug.FileMessage
import app.page.BaseFragment
import debug.ShareResultHandler
import app.deeplink.CallbackDispatcher
import factory.InstanceFactory
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import listeners.TranscodeListener
import android.net.Uri
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.resize.PassThroughResizer
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import com.otaliastudios.transcoder.strategy.RemoveTrackStrategy
import app.events.ConsumerWrapper
import listing.ListHost
import logmessages.PathMessage
import logging.LogUtils as LazyLog
import io.socket.engineio.client.transports.PollingXHR.Request as HttpRequestTask
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import pool.PooledRequest
import queueing.PriorityEntry
import app.activity.result.TransferResultFragment
import toast.ToastUtils as Toasts
import utils.CacheDirs
import app.explore3.DialogFactory as Dialogs
import utils.MediaTypes
import utils.ShareRequests
import webui.WebUiHost
import widget.SaveImageJob
import app.widget.edit.WatermarkPhotoFragment
import app.widget.edit.WatermarkRecordUpdater
import app.widget9.WidgetManager
import app.charging.WidgetEditFragment

/**
 * Adapter that stands in for several callback interfaces at once: photo-picker results, RxJava
 * consumer, function and single observer, okhttp callback and upload completion. Every member
 * except onCancel casts target to the type it needs, so the caller must pair target with the
 * callback it actually wires up, or the cast throws ClassCastException.
 */
class CallbackAdapter(target: Any, kind: Int) :
    OnResultCallbackListener<LocalMedia>,
    Consumer<Any?>,
    Function<Any?, Any>,
    Callback,
    SingleObserver<Any?>,
    app.misc.UpCompletionHandler {
    /**
     * Chooses the branch in onResult: 1, 3, 5 and 6 have their own cases, and any other value,
     * including the 0 and 14 set by the secondary constructors, reaches the watermark-photo
     * branch.
     */
    @JvmField
    val kind: Int = kind

    /**
     * The object each callback acts on; its runtime type depends on which interface the adapter is
     * used through.
     */
    @JvmField
    val target: Any = target

    constructor(target: WebUiHost) : this(target, 14)
    /**
     * Stores the application context instead of the context passed in, with kind 0.
     */
    constructor(context: Context) : this(applicationContextOf(context), 0)


    /**
     * Together with onSuccess and onError this bridges an Rx Single into a suspended coroutine:
     * cancelling the continuation disposes the Rx subscription, so the upstream work stops with
     * it.
     */
    override fun onSubscribe(value: Disposable) {
        val operation = target as CancellableContinuation<Any?>
        operation.invokeOnCancellation { value.dispose() }
    }

    /**
     * Inserts a new PriorityEntry into the LinkedList held in target, keeping it in descending
     * priority. Equal priorities are passed over, so a newcomer goes after existing entries of the
     * same priority: for priorities [5, 3, 3, 1], inserting 3 stops at 1 and gives [5, 3, 3, 3,
     * 1].
     */
    fun insertSorted(handle: Any, destroy: Int) {
        val frame = PriorityEntry(handle, destroy)
        val queue = target as LinkedList<PriorityEntry>
        if (queue.isEmpty()) {
            queue.add(frame)
            return
        }
        val iterator = queue.listIterator()
        // Keep the list ordered by descending priority.
        while (iterator.hasNext()) {
            val existingFrame = iterator.next()
            if (existingFrame.priority >= frame.priority) continue

            // next() has already moved past the lower-priority entry, so stepping back makes add()
            // place the new entry in front of it.
            iterator.previous()
            iterator.add(frame)
            return
        }
        // Reached when no entry has a lower priority, so the new one goes last.
        queue.add(frame)
    }

    /**
     * Reuses a pooled request from the ArrayDeque in target; poll() returns null when the pool is
     * empty, and a new PooledRequest bound to this adapter is made instead.
     */
    fun obtainRequest(timestamp: Int, page: Class<*>): PooledRequest {
        var request: PooledRequest? =
            (target as ArrayDeque<PooledRequest>).poll()

        if (request == null) {
            request = PooledRequest(this)
        }

        // Both fields are overwritten so a recycled request keeps nothing from its previous use.
        request.timestamp = timestamp
        request.page = page
        return request
    }

    /**
     * Replaces the host adapter's data with the emitted list.
     */
    override fun accept(value: Any?) {
        val list = value as List<Any?>
        val host = target as ListHost

        host.adapter.setData(list)

        val lm = host.recyclerView.layoutManager as LinearLayoutManager

        // Scrolls only when the first item is fully visible, that is, when the user is already at
        // the top; a list scrolled further down keeps its position, and NO_POSITION (-1) also
        // means no scroll.
        if (lm.findFirstCompletelyVisibleItemPosition() == 0) {
            host.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Maps an Intent to a Maybe<Bundle> through a headless fragment found or added under the tag
     * "TransferResult". Each call gives the fragment a fresh subject, and nothing is launched
     * until the returned Maybe is subscribed.
     */
    override fun apply(value: Any): Any {
        val intent = value as Intent
        val activity = target as FragmentActivity
        val existingFragment = activity.supportFragmentManager.findFragmentByTag("TransferResult")
        val fragment =
            existingFragment as? TransferResultFragment
                ?: TransferResultFragment().apply {
                    val fragmentManager = activity.supportFragmentManager

                    fragmentManager.beginTransaction()
                        .add(this, "TransferResult")
                        .commitAllowingStateLoss()

                    // The commit runs asynchronously; executing it now attaches the fragment
                    // before startActivityForResult is called and lets the next findFragmentByTag
                    // find it, so repeat calls reuse it.
                    fragmentManager.executePendingTransactions()
                }

        val subject = MaybeSubject.create<Bundle>()
        fragment.resultSubject = subject

        // Subscribing launches the intent from the fragment, whose result completes the subject.
        return subject.doOnSubscribe { fragment.startActivityForResult(intent, fragment.requestCode) }
    }

    /**
     * Cancelling the picker does nothing.
     */
    override fun onCancel() = Unit

    /**
     * Resumes the suspended coroutine by throwing the Single's error at its suspension point.
     */
    override fun onError(value: Throwable) {
        val operation = target as CancellableContinuation<Any?>
        operation.resumeWithException(value)
    }

    /**
     * An okhttp network failure is raised as the request's "error" event.
     */
    override fun onFailure(call: Call, value: IOException) {
        val request = target as HttpRequestTask
        request.emit("error", value)
    }

    override fun onResponse(call: Call, value: Response) {
        val request = target as HttpRequestTask
        // response and onLoad are private in the served PollingXHR.Request (its own okhttp
        // callback sets and calls them), so they are reached by name.
        HttpRequestTask::class.java.getDeclaredField("response").apply { isAccessible = true }.set(request, value)
        // Headers are emitted before the status is checked, so listeners get them on failing
        // responses too.
        request.emit("responseHeaders", value.headers.toMultimap())

        try {
            if (value.isSuccessful) {
                HttpRequestTask::class.java.getDeclaredMethod("onLoad").apply { isAccessible = true }.invoke(request)
            } else {
                // A non-success status becomes an error whose message is the code alone, for
                // example IOException("404").
                request.emit("error", IOException(value.code.toString()))
            }
        } finally {
            // The response is closed on every path, including when the reflective onLoad call
            // throws.
            value.close()
        }
    }

    /**
     * Handles the picker's result; only the first item's realPath is used, and a null list, an
     * empty list or a null path all give "".
     */
    override fun onResult(value: ArrayList<LocalMedia>?) {
        when (kind) {
            1 -> {
                val host = target as BaseFragment
                val audioPath = value
                    ?.firstOrNull()
                    ?.realPath
                    .orEmpty()

                if (audioPath.isNotEmpty()) {
                    LazyLog.log(null, PathMessage(audioPath, 29))

                    val audioFile = File(audioPath)

                    // The limit is 3 × 1024 × 1024 = 3,145,728 bytes; a larger file only shows a
                    // toast and is not shared.
                    if (audioFile.length() > 3 * 1024 * 1024) {
                        Toasts.show("语音文件过大，分享失败")
                    } else {
                        val request = ShareRequests.create(
                            listOf(File(audioPath)),
                            host.requireContext()
                        )
                        val resultHandler = ShareResultHandler(5)
                        val successConsumer = ConsumerWrapper(resultHandler, 22)

                        // The subscription is handed to the host through addDisposable.
                        val disposable = request.subscribe(successConsumer)

                        host.addDisposable(disposable)
                    }
                }
            }
            3 -> {
                val path = value
                    ?.firstOrNull()
                    ?.realPath
                    .orEmpty()
                if (path.isNotEmpty()) {
                    // For kind 3 target is a function taking the path; it is called only when a
                    // path was found.
                    @Suppress("UNCHECKED_CAST")
                    (target as (String) -> Any?).invoke(path)
                }
            }
            5 -> {
                val path = value?.firstOrNull()?.realPath.orEmpty()
                // Kind 5 transcodes a video through the steps below; any other path takes the
                // image branch.
                if (MediaTypes.isVideo(path)) {
                    val screen = target as AlvaDexSettingFragment
                    val progress = Dialogs.create(screen.requireContext(), 7, null)

                    // Clear the compression cache directory.
                    val dir = CacheDirs.compressDir()
                    // A plain file at the cache location is deleted outright. Inside a directory,
                    // files at the first two levels are deleted and entries at the third level are
                    // removed recursively, so subdirectories at the first two levels are emptied
                    // but kept. Each entry visited is logged.
                    if (dir.exists()) {
                        if (dir.isFile) dir.delete()
                        else if (dir.isDirectory) {
                            dir.listFiles()?.forEach { file ->
                                if (file.exists()) {
                                    if (file.isFile) {
                                        file.delete()
                                    } else if (file.isDirectory) {
                                        file.listFiles()?.forEach { f ->
                                            if (f.exists()) {
                                                if (f.isFile) f.delete()
                                                else if (f.isDirectory) {
                                                    f.listFiles()?.forEach { child ->
                                                        child.deleteRecursively()
                                                        LazyLog.log(null, FileMessage(child, 4))
                                                    }
                                                }
                                            }
                                            LazyLog.log(null, FileMessage(f, 4))
                                        }
                                    }
                                }
                                LazyLog.log(null, FileMessage(file, 4))
                            }
                        }
                    }

                    // The transcoder output is a new uniquely named .mp4 in the same cache
                    // directory, and it is kept on the screen as gifFile.
                    screen.gifFile =
                        File.createTempFile("BoxAudio_GIFCompressor", ".mp4", CacheDirs.compressDir())

                    val outputPath = screen.gifFile?.absolutePath.orEmpty()
                    val context = screen.requireContext()

                    // The served transcoder's public builder: one source, the default video track
                    // (30 fps, key frame every 3 s, video/avc, unknown bit rate, size kept) and the
                    // sound dropped (the trimmer only takes frames). Listener calls go to the
                    // calling thread's looper, else the main one.
                    val videoStrategy = DefaultVideoStrategy.Builder(PassThroughResizer())
                        .frameRate(30)
                        .keyFrameInterval(3.0f)
                        .mimeType("video/avc")
                        .build()
                    val listener = TranscodeListener(9, progress, screen)
                    val looper = Looper.myLooper() ?: Looper.getMainLooper()
                    Transcoder.into(outputPath)
                        .addDataSource(context.applicationContext, Uri.fromFile(File(path)))
                        .setVideoTrackStrategy(videoStrategy)
                        .setAudioTrackStrategy(RemoveTrackStrategy())
                        .setListener(listener)
                        .setListenerHandler(Handler(looper))
                        .transcode()
                } else {
                    // An image goes straight into the slide list (AlvaDexHandler 2 shows the list).
                    val screen = target as AlvaDexSettingFragment
                    // Passes the screen's current photo paths with the new path appended.
                    app.alvadex.AlvaDexHandler(screen, 2).invoke(screen.photoPaths + path)
                }
            }
            6 -> {
                val adapter = target as WidgetEditFragment
                // The path is stored before the job is launched so the job can read it from the
                // fragment.
                adapter.selectedImagePath = value?.firstOrNull()?.realPath.orEmpty()

                // SaveImageJob runs on the IO dispatcher in the fragment's lifecycleScope and is
                // cancelled when that lifecycle is destroyed.
                adapter.lifecycleScope.launch(Dispatchers.IO, block = SaveImageJob(adapter, null))
            }
            else -> {
                // Shows the preview with the listener's icon image, records the new photo for this
                // widget position, shows a toast and asks for the "watermark-photo" widget at that
                // position to refresh.
                val fragment = target as WatermarkPhotoFragment
                val path = value?.firstOrNull()?.realPath.orEmpty()
                fragment.showWatermarkPreview(path, fragment.listener.iconImagePath)
                WatermarkRecordUpdater.updatePhotoWatermark(fragment.position, path)
                Toasts.show("保存成功，刷新组件中，请查看")
                WidgetManager.requestWidgetUpdate("watermark-photo", fragment.position)
            }
        }
    }

    /**
     * Kind 11: an upload's completion reaches UploadSingle's emitter: the server's JSON answer on
     * success, else an IOException with the status and error text.
     */
    override fun complete(key: String?, info: billing.BillingResponse, response: org.json.JSONObject?) {
        val emitter = target as io.reactivex.SingleEmitter<Any>
        // An OK status with a null response body still counts as a failure.
        if (info.isOK && response != null) {
            emitter.onSuccess(response)
        } else {
            // tryOnError drops the error if the subscriber has already disposed, instead of
            // sending it to RxJava's global error handler.
            emitter.tryOnError(IOException("upload failed: ${info.statusCode} ${info.message}"))
        }
    }

    override fun onSuccess(value: Any) {
        val operation = target as CancellableContinuation<Any?>
        // Resumes the suspended coroutine with the Single's value.
        operation.resume(value)
    }

    companion object {
        /**
         * Throws NullPointerException if the context, or the application context it returns, is
         * null.
         */
        private fun applicationContextOf(context: Context): Context {
            Preconditions.checkNotNull(context)
            val applicationContext = context.applicationContext
            Preconditions.checkNotNull(applicationContext)
            return applicationContext
        }
    }
}
