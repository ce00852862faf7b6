package track

import analytics.EventTracker
import android.content.Context
import app.island.LyricSupplier
import app.island.WidgetActions
import app.viewability.ScreenMetrics
import dispatch.DefaultEventDispatcher

/**
 * Starts the analytics SDK (Sensors Data, through EventTracker) once the user has agreed to the
 * privacy terms, and makes it the tracker that EventReporter's default dispatcher hands each event
 * to. SDK logging is on only in a debug build.
 */
object Tracking {
  @JvmStatic
  fun initSdks(context: Context) {
    // WidgetActions 21 names each proto event; LyricSupplier 29 gives the dynamic super properties.
    val tracker = EventTracker(context, ScreenMetrics.isDebugMode(), WidgetActions(21), null, LyricSupplier(29))
    tracker.configureFlushPolicy()
    DefaultEventDispatcher.instance.analytics = tracker
  }
}
