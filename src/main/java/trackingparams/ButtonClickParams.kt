package trackingparams

import analytics.events.EventReporter

/** The fill block of a "button_click" event (kinds 4 and 6: the square's wallpaper and earphone buttons, app.folder.compose.WidgetAction 1/2): the callers give no fields beyond the event name and page, so the reporter is sent as it is. */
class ButtonClickParams(private val kind: Int) : (EventReporter) -> Any? {
    override fun invoke(reporter: EventReporter): Any? = Unit
}
