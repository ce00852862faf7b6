package app.utils

import android.content.Context
import analytics.events.WidgetTrackable
import tracking.trackableOf

/** The trackable page this context belongs to (the activity it is or wraps), or null. */
fun Context?.getWidgetTrackable(): WidgetTrackable? = trackableOf(this)
