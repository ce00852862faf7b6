package app.widget.edit

import analytics.events.EventReporter
import app.widget.content.AudioBuilder

/**
 * The audio-photo page's tracking: its events name the page by its widget type, "audio-photo"
 * (as the wealth-god and picture-time pages name theirs, PhotoActionLambda 10 and 22).
 */
object AltTrackingParams : (Any?) -> Any? {
    override fun invoke(reporter: Any?): Any? {
        (reporter as EventReporter).pageBuilder = { (it as AudioBuilder).setUrl("audio-photo") }
        return Unit
    }
}
