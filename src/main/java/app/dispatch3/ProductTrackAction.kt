package app.dispatch3

import analytics.events.EventReporter
import app.widget.content.AudioBuilder
import app.widget.content.ConfigSetter

// Puts the captured string into a tracking event; kind selects the builder and the field.
class ProductTrackAction(val value: String, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Reporter kinds hand the content builder another ProductTrackAction with the same value; the
     * receiver is cast without a check, so it must match the kind.
     */
    override fun invoke(target: Any?): Any {
        when (kind) {
            // card_click from the debug action chain: the text is the content.
            4 -> (target as EventReporter).contentBuilder = ProductTrackAction(value, 5)
            // standby_pair_widget_view (the pair key) and view_detail_click (the detail id): the value is the content id.
            6 -> (target as EventReporter).contentBuilder = ProductTrackAction(value, 7)
            7 -> (target as ConfigSetter).setId(value)
            // Page builders of the add-widget events: the value is the widget type.
            11, 15, 18 -> (target as AudioBuilder).setWidgetType(value)
            // noti_create: the notification title is the content title.
            16 -> (target as EventReporter).contentBuilder = ProductTrackAction(value, 17)
            17 -> (target as ConfigSetter).setDescription(value)
            21 -> (target as EventReporter).contentBuilder = ProductTrackAction(value, 20)
            23 -> (target as EventReporter).contentBuilder = ProductTrackAction(value, 22)
            24 -> (target as EventReporter).contentBuilder = ProductTrackAction(value, 26)
            // 5, 20, 22, 26: the value is the content itself.
            else -> (target as ConfigSetter).setCover(value)
        }
        return Unit
    }
}
