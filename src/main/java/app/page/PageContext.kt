package app.page

import analytics.events.WidgetTrackable
import android.content.Context
import tracking.trackableOf

/** The tracked page a context belongs to (its activity or fragment), or null: what the purchase clicks report against. */
object PageContext {
    fun of(context: Context?): WidgetTrackable? = trackableOf(context)
}
