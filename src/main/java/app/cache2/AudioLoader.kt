/*
 * Supplies a String to an RxJava Observable, first from cacheFile and otherwise by working on the
 * file at path. Both modes read cacheFile through DialogHelper and emit any non-empty value at
 * once. Mode 0 looks up a FileType from the path's extension. It either hands the path straight to
 * an ActionLambda, or first routes it through a background pipeline that involves a temporary m4a
 * file. Mode 1 rejects files over a size limit and otherwise sends a one-item ImageHelper request
 * through a MappedObservable. Results reach the subscriber because ActionLambda and each
 * ResultHandler are built with its emitter.
 */
package app.cache2

import android.content.Context
import app.actions.lambda.ValueSubscriber
import app.charging.ActionLambda
import app.db.migration.WidgetRepository
import app.explore3.DateFormats
import app.explore3.FileType
import app.explore3.FileTypes
import app.explore3.ImageHelper
import app.ui.callbacks.UiLambda
import app.ui.helpers2.DialogHelper
import app.widget.edit.DelegatingCallback
import defaults.DefaultCropSettings
import java.io.File
import listeners.ArrayObservableSource
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import scheduling.SchedulerProvider
import session.SessionManager
import app.observable.MappedObservable

/**
 * Emits one cached or produced String to an ObservableEmitter. The constructor chosen sets mode:
 * (cacheFile, appContext, path) gives mode 1, (cacheFile, path, appContext) gives mode 0, so
 * swapping the last two arguments changes behaviour.
 */
class AudioLoader : ObservableOnSubscribe<Any?> {
    /**
     * Only 0 or 1 is set, by which constructor ran; subscribe treats every value other than 0 the
     * same as 1.
     */
    val mode: Int
    /**
     * Read for a cached value before any work, then passed on to ActionLambda in mode 0 and to
     * DispatchLambda in mode 1.
     */
    val cacheFile: File
    val appContext: Context
    /**
     * Used as a filesystem path and, in mode 0, also as the source of the extension lookup.
     */
    val path: String

    constructor(cacheFile: File, appContext: Context, path: String) {
        this.mode = 1
        this.cacheFile = cacheFile
        this.appContext = appContext
        this.path = path
    }

    constructor(cacheFile: File, path: String, appContext: Context) {
        this.mode = 0
        this.cacheFile = cacheFile
        this.path = path
        this.appContext = appContext
    }

    /**
     * The observer must be an ObservableEmitter; any other Emitter fails the cast. A non-empty cached
     * value is emitted and completed without further work, and a null cache read is treated like
     * an empty one.
     */
    override fun subscribe(observer: ObservableEmitter<Any?>) {
        val token = path
        when (mode) {
            0 -> {
                // mappingGuard and loaderConfig are the default pair given as the last two
                // MappedObservable arguments in both branches.
                val mappingGuard = DefaultCropSettings.DEFAULT_ACTION
                val loaderConfig = DefaultCropSettings.DEFAULT_HANDLER
                val instance = WidgetRepository.instanceLazy
                val cachedValue = DialogHelper.getInstance().readCache(cacheFile)
                var rawValue = ""
                if (cachedValue != null) {
                    rawValue = cachedValue
                }
                // Only a zero-length value triggers work, so a cached value of only whitespace is
                // still emitted as is.
                if (rawValue.length == 0) {
                    val emitter = observer as ObservableEmitter<Any?>
                    val context = appContext
                    // resultCheck (ActionLambda mode 17) is the shared end point: the direct
                    // branch calls it with the original path, and the m4a branch wraps it in a
                    // UiLambda handed to DispatchLambda with the temporary path.
                    val resultCheck = ActionLambda(context, cacheFile, 17, emitter)
                    val extensionLevel = FileTypes.BY_EXTENSION
                    // The extension is the text after the last dot of the whole path, upper-cased,
                    // e.g. "voice.amr" looks up "AMR" while "/a.b/clip" looks up "B/CLIP"; no dot
                    // or an unknown key gives null and the direct branch.
                    val lastDot = token.lastIndexOf(".")
                    val extension = if (lastDot < 0) {
                        null
                    } else {
                        val suffix = token.substring(lastDot + 1)
                        extensionLevel[suffix.toUpperCase()] as FileType?
                    }
                    // File types 21..25 go through a temporary m4a file first
                    if (extension != null && extension.code >= 21 && extension.code <= 25) {
                        val dispatcher = UiLambda(resultCheck, 24)
                        val extractor = ResultHandler(emitter, 1)
                        // The same absolute path is given to ValueSubscriber, alongside the source
                        // path, and to DispatchLambda, so both steps refer to one file.
                        val tempFile = DateFormats.newFile("m4a")
                        val localFile = tempFile.absolutePath
                        val mapper = ValueSubscriber(token, localFile, 1)
                        val thread = SchedulerProvider.BACKGROUND
                        // The source is subscribed on the BACKGROUND scheduler and then observed
                        // on SessionManager's scheduler.
                        val upstream = ArrayObservableSource(mapper, 3).subscribeOn(thread)
                        val tracker = SessionManager.scheduler()
                        val mapped = upstream.observeOn(tracker)
                        val delegates = DispatchLambda(5, dispatcher, localFile)
                        val dispatcher2 = DelegatingCallback(delegates, 27)
                        val bridge = MappedObservable(mapped, dispatcher2, loaderConfig, mappingGuard)
                        val listener = UiLambda(extractor, 25)
                        val disposer = DelegatingCallback(listener, 28)
                        // disposer wraps extractor, a ResultHandler in mode 1 that turns a String
                        // it receives into onError followed by onComplete; nothing in this chain
                        // runs until start().
                        val subscriber = bridge.withCallback(disposer)
                        subscriber.start()
                    } else {
                        // Runs synchronously on the subscribing thread with the untouched path.
                        resultCheck.invoke(token)
                    }
                } else {
                    val emitter = observer as ObservableEmitter<Any?>
                    emitter.onNext(rawValue)
                    emitter.onComplete()
                }
            }
            else -> {
                val mappingGuard = DefaultCropSettings.DEFAULT_ACTION
                val loaderConfig = DefaultCropSettings.DEFAULT_HANDLER
                val instance = WidgetRepository.instanceLazy
                val cachedValue = DialogHelper.getInstance().readCache(cacheFile)
                var rawValue = ""
                if (cachedValue != null) {
                    rawValue = cachedValue
                }
                if (rawValue.length == 0) {
                    val emitter = observer as ObservableEmitter<Any?>
                    val extractor = ResultHandler(emitter, 0)
                    val source = File(token)
                    // File.length() returns 0 for a missing file, so a path that does not exist
                    // passes the size check and still reaches the request.
                    val size = source.length()
                    // Files over 5 MB are rejected
                    if (size > 5242880L) {
                        val context = appContext
                        // The message text comes from a string resource; a file of exactly 5242880
                        // bytes is accepted because the test is strictly greater.
                        val message = context.getString(2131888041)
                        val error = Throwable(message)
                        emitter.onError(error)
                        emitter.onComplete()
                    } else {
                        val files = token
                        val array = arrayOf(files)
                        val inputList = array.asList()
                        // createRequest takes a list, so the single path is wrapped in a
                        // one-element list.
                        val mediaRequest = ImageHelper.createRequest(inputList)
                        // extractor is a ResultHandler in mode 0, which emits a String and
                        // completes; DispatchLambda mode 4 receives it together with cacheFile.
                        val uploader = DispatchLambda(4, extractor, cacheFile)
                        val listener = DelegatingCallback(uploader, 25)
                        val bridge = MappedObservable(mediaRequest, listener, loaderConfig, mappingGuard)
                        // This branch emits nothing itself; any value reaches the emitter only
                        // through the listener chain.
                        bridge.subscribe()
                    }
                } else {
                    val emitter = observer as ObservableEmitter<Any?>
                    emitter.onNext(rawValue)
                    emitter.onComplete()
                }
            }
        }
    }
}
