package app.chart.dispatch

import analytics.events.EventReporter
import app.widget.content.AudioBuilder

/**
 * Capture-free callbacks of the invocation and slideshow settings screens; kind picks the body.
 * Page builders tag the page info with the widget kind; the submit checks (13, 15: the image and
 * temple pages, nothing to check) run the submit they are handed; the slideshow tracking filler
 * does nothing.
 */
class DispatchFunction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            12 -> (value as AudioBuilder).setTag("invocation-image")
            14 -> (value as AudioBuilder).setTag("audio-temple-block")
            16 -> (value as EventReporter).pageBuilder = DispatchFunction(17)
            17 -> (value as AudioBuilder).setTag("invocation-text")
            13, 15 -> (value as () -> Unit).invoke()
            // 1
            else -> Unit
        }
    }
}
