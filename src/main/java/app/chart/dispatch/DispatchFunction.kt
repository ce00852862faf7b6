package app.chart.dispatch

import analytics.events.EventReporter
import app.widget.content.AudioBuilder

/**
 * Capture-free callbacks of the invocation and slideshow settings screens; kind picks the body.
 * Page builders tag the page info with the widget kind; the submit checks and the slideshow
 * tracking filler do nothing.
 */
class DispatchFunction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            12 -> (value as AudioBuilder).setTag("invocation-image")
            14 -> (value as AudioBuilder).setTag("audio-temple-block")
            16 -> (value as EventReporter).pageBuilder = DispatchFunction(17)
            17 -> (value as AudioBuilder).setTag("invocation-text")
            // 1, 13 and 15
            else -> Unit
        }
    }
}
