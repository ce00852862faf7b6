package analytics.events

import androidx.compose.runtime.staticCompositionLocalOf
import app.compose.components.WidgetTapModifyEvent
import tracking.EventTracker

/**
 * The tracker the widget setting selectors report their taps through (BackgroundSelector): each
 * event goes out by its name through the tree's EventTracker, with the page this tracker holds.
 */
class InstrTracker(private val page: WidgetTrackable?) {
    fun track(event: WidgetTapModifyEvent) = EventTracker.track(event.name, page, null)
}

/** Read by the selectors; without a provider the events are sent with no page. */
val LocalInstrExtension = staticCompositionLocalOf { InstrTracker(null) }
