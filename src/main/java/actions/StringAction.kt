package actions

import analytics.events.EventReporter
import app.widget.content.ConfigSetter

/**
 * Fills an event with the string it was built with. Kind 19 (HomeDialogHandler 12, the share
 * dialog's "share_content_click"): the share code is the content id. Reading from the call site.
 */
class StringAction(private val value: String, private val kind: Int) : (EventReporter) -> Any? {
    override fun invoke(reporter: EventReporter): Any? {
        reporter.contentBuilder = { (it as ConfigSetter).setId(value) }
        return Unit
    }
}
