/*
 * Sends service lifecycle events to every element of one list. Each call is wrapped in
 * runCatching, so a failing element goes to handleFailure and the rest still run. Destroy first
 * runs ResourceHelper with LyricSupplier(10) and finishes by asking every widget to update. The
 * same list also serves as an ExoPlayer Subtitle with a single event at time 0.
 */
package service.updaters

import app.island.LyricSupplier
import android.app.Service
import app.widget.lifecycle.ServiceLifecycle
import app.widget9.WidgetManager
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import errors.handleFailure
import helper.ResourceHelper

class ServiceUpdaterDispatcher(
  val updaters: List<*>
) : Subtitle {

  /**
   * The Boolean is ignored.
   */
  constructor(cues: List<*>, unusedFlag: Boolean) : this(cues)

  @Suppress("UNCHECKED_CAST")
  fun dispatchCreate(service: Service) {
    (updaters as List<ServiceLifecycle>).forEach {
      runCatching { it.onServiceCreate(service) }
        .onFailure { e -> e.handleFailure() }
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun dispatchStart(service: Service) {
    (updaters as List<ServiceLifecycle>).forEach {
      runCatching { it.onServiceAttach(service) }
        .onFailure { e -> e.handleFailure() }
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun dispatchDestroy(service: Service) {
    // This runs before any element's onServiceDestroy is called.
    ResourceHelper.execute(null, LyricSupplier(10))
    (updaters as List<ServiceLifecycle>).forEach {
      runCatching { it.onServiceDestroy(service) }
        .onFailure { e -> e.handleFailure() }
    }
    WidgetManager.requestUpdateAll()
  }

  // The same list is handed out as cues for any time.
  @Suppress("UNCHECKED_CAST")
  override fun getCues(timeUs: Long): List<Cue> = updaters as List<Cue>

  /**
   * The one event sits at time 0.
   */
  override fun getEventTime(index: Int): Long = 0L

  override fun getEventTimeCount(): Int = 1

  /**
   * -1 tells the player that no event lies ahead of any time.
   */
  override fun getNextEventTimeIndex(timeUs: Long): Int = -1

}
