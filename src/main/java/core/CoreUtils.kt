package core

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import android.content.Context
import kotlin.math.roundToInt
import tracking.EventTracker

/** The small helpers its callers reach under this name: the user, the debug log, click tracking, dp. */
object CoreUtils {
    /** The id of the user held in memory, or null when no user is signed in. */
    @JvmStatic
    fun currentUserId(): String? = resource.ResourceHelper.user?.id

    @JvmStatic
    fun log(tag: String?, message: () -> Any?) = logD(tag, message)

    /** Reports the click event [name] for the page [trackable], filled by [block]. */
    @JvmStatic
    fun trackClick(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) =
        EventTracker.track(name, trackable, block)

    /** [dp] in pixels, rounded. */
    @JvmStatic
    fun dp(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
