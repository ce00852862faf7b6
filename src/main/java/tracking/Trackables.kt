package tracking

import android.content.Context
import android.content.ContextWrapper
import analytics.events.WidgetTrackable

/** The trackable page behind a context: the activity it is or wraps, when that activity is one; else null. */
fun trackableOf(context: Context?): WidgetTrackable? {
    var c = context
    while (c is ContextWrapper) {
        if (c is android.app.Activity) return c as? WidgetTrackable
        c = c.baseContext
    }
    return null
}

/** The trackable page behind this context (see trackableOf). */
fun Context.findTrackContext(): WidgetTrackable? = trackableOf(this)
