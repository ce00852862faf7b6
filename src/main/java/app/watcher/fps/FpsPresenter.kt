package app.watcher.fps

import android.view.Choreographer
import android.widget.TextView

/**
 * The frame-rate meter of the HiBoard debug panel: while posted to [choreographer] it counts the
 * frames drawn and, once a second has passed, shows the frames per second in [textView]. The panel
 * posts it when shown and removes it when hidden; each frame posts it again.
 */
class FpsPresenter(private val textView: TextView) : Choreographer.FrameCallback {

    val choreographer: Choreographer = Choreographer.getInstance()

    private var windowStartNanos = 0L
    private var frameCount = 0

    override fun doFrame(frameTimeNanos: Long) {
        if (windowStartNanos == 0L) {
            windowStartNanos = frameTimeNanos
        }
        frameCount++
        val elapsed = frameTimeNanos - windowStartNanos
        if (elapsed >= ONE_SECOND_NANOS) {
            textView.text = (frameCount * ONE_SECOND_NANOS / elapsed).toString()
            windowStartNanos = frameTimeNanos
            frameCount = 0
        }
        choreographer.postFrameCallback(this)
    }

    private companion object {
        const val ONE_SECOND_NANOS = 1_000_000_000L
    }
}
