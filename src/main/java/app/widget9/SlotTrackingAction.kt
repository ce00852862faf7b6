package app.widget9

import analytics.events.EventReporter
import app.widget.content.ConfigSetter
import io.belvinor.android.box.data.WidgetSlot

/**
 * Mode 0 or 1 installs a content builder in mode 2 or 3; modes 2 and above fill the module fields.
 */
class SlotTrackingAction(
  @JvmField val slot: WidgetSlot,
  @JvmField val trackName: String,
  @JvmField val mode: Int,
) : (Any?) -> Unit {

  /**
   * Casts o by mode, so a wrong argument type throws ClassCastException.
   */
  override fun invoke(o: Any?) {
    when (mode) {
      // view tracking: attach a builder that fills in the module fields
      0 -> {
        (o as EventReporter).contentBuilder = SlotTrackingAction(slot, trackName, 2)
      }

      1 -> {
        (o as EventReporter).contentBuilder = SlotTrackingAction(slot, trackName, 3)
      }

      // content builder: fill in the module fields
      2 -> {
        val setter = o as ConfigSetter
        setter.outModuleId = slot.id
        setter.outModuleName = trackName
      }

      else -> {
        val setter = o as ConfigSetter
        setter.outModuleId = slot.id
        setter.outModuleName = trackName
      }
    }
  }
}
