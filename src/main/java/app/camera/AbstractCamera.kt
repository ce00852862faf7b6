/*
 * Base class for camera controllers. It owns a status value, a background HandlerThread with its
 * handler, a main-thread handler, and shared logging and error helpers. Subclasses supply start,
 * stop, release and focus. reportError calls the subclass's release before reporting, so release
 * must cope with whatever state a failed start leaves behind. checkStatus lets each operation
 * check the current status first.
 */
package app.camera

import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Size
import android.view.TextureView
import app.camera.legacy.LegacyCallback
import app.update.DeepLinkIntents
import app.widget.edit.LambdaDispatcher
import gesture.ZoomTouchListener
import io.sentry.android.core.SentryLogcatAdapter
import media.extractor.adapter.CameraException

abstract class AbstractCamera(
    val context: Context,
    protected val strategy: SizeStrategy,
    protected val textureView: TextureView,
    protected val cameraCallback: CameraFragment,
    val tag: String
) {

    protected var status = CameraStatus.IDLE

    fun logDebug(message: String) {
        // With tag T in state READY, logDebug("start") builds "T,READY:start", which is only
        // written when debug logging is enabled for acme.Camera.
        val text = "$tag,$status:$message"
        if (Log.isLoggable("acme.Camera", Log.DEBUG)) {
            Log.d("acme.Camera", text)
        }
    }

    val cameraThread = HandlerThread("CameraProcessingThread")
    protected val cameraHandler: Handler

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the camera, so
     * that thread must have one.
     */
    protected val mainHandler = Handler()
    abstract fun start()
    abstract fun release()
    abstract fun stop()
    abstract fun focus()

    protected fun reportError(reason: String, e: Throwable?) {
        release()
        val exception = CameraException(reason, e)
        cameraCallback.logException(exception)
        if (Log.isLoggable("acme.Camera", Log.DEBUG)) {
            SentryLogcatAdapter.e("acme.Camera", "Exception", exception)
        }
    }

    /**
     * Returns true when status matches any given value; otherwise it logs a warning and returns
     * null, never false. For example, PREPARING checked against READY yields null and
     * "CameraManager status is not READY".
     */
    protected fun checkStatus(vararg allowStatus: CameraStatus): Boolean? {
        return allowStatus.firstOrNull { it == status }
            ?.let {
                true
            } ?: run {
            val message = "CameraManager status is not " +
                allowStatus.joinToString(" or ")
            if (Log.isLoggable("acme.Camera", Log.DEBUG)) {
                SentryLogcatAdapter.w("acme.Camera", message)
            }
            null
        }
    }

    protected var cameraCallbackHandler: LegacyCallback? = null

    /**
     * Read once at construction; Camera1Controller opens camera id 0 for LENS_FACING_BACK and id 1
     * for any other value.
     */
    var facing = strategy.getFacing()

    // Starts as an empty rect; the observer vetoes empty rects and rects outside visibleRect
    var visibleRectInTexture: RectF by CameraPropertyObserver.Veto(this, RectF())

    val visibleRect = RectF(0f, 0f, 1f, 1f)

    protected var previewSize = Size(0, 0)

    init {
        // The thread is started before its looper is read, because the looper does not exist until
        // the thread runs.
        cameraThread.start()
        cameraHandler = Handler(cameraThread.looper)
        ZoomTouchListener(
            textureView,
            LambdaDispatcher(this, 19),
            DeepLinkIntents(this, 3)
        )
    }
}
