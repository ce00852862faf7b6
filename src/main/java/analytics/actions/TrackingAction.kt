/*
 * Picks a case by the integer type and writes one captured string into a tracking builder, casting
 * the untyped target to the builder that case expects. Some cases write a field directly. Reporter
 * cases instead install a new TrackingAction or ProductTrackAction as the reporter's
 * contentBuilder, so the value is applied later, when that builder runs. For example, type 18
 * stores TrackingAction(value, 19), which later sets the name and a charge_animation category.
 * Returning Unit lets instances serve as a Function1 lambda.
 */
package analytics.actions

import app.widget.content.AudioBuilder
import app.widget.content.ReservedBuilderC
import app.widget.content.ConfigSetter
import app.widget.content.EventProperties
import analytics.events.EventReporter
import app.dispatch3.ProductTrackAction

// Applies the captured string to a tracking builder; type selects which field is set.
class TrackingAction(val value: String, val type: Int) : Function1<Any?, Any?> {
    /**
     * A null target, or one not of the type the chosen case expects, makes the cast throw, and
     * nothing is caught here.
     */
    override fun invoke(target: Any?): Any {
        when (type) {
            0 -> (target as AudioBuilder).setDetail(value)
            1 -> (target as EventProperties).setLabel(value)
            2 -> (target as EventProperties).setLabel(value)
            3 -> (target as ConfigSetter).setName(value)
            // Reporter cases set no field now. The nested action runs when the reporter uses its
            // contentBuilder; for example, type 4 leads to type 10, which sets only the value.
            4 -> (target as EventReporter).apply {
                contentBuilder = TrackingAction(value, 10)
            }
            // Type 5 chains to type 9, which writes the value together with a fixed title.
            5 -> (target as EventReporter).apply {
                contentBuilder = TrackingAction(value, 9)
            }
            6 -> (target as AudioBuilder).setDetail(value)
            7 -> (target as EventReporter).apply {
                contentBuilder = ProductTrackAction(value, 26)
            }
            8 -> (target as EventProperties).setLabel(value)
            9 -> {
                val setter = target as ConfigSetter
                setter.setValue(value)
                setter.setTitle("发现了一个新的蓝牙设备")
            }
            10 -> (target as ConfigSetter).setValue(value)
            11 -> (target as EventProperties).setLabel(value)
            12 -> (target as AudioBuilder).setDetail(value)
            13 -> (target as EventProperties).setLabel(value)
            14 -> (target as AudioBuilder).setDetail(value)
            15 -> (target as AudioBuilder).setDetail(value)
            16 -> (target as AudioBuilder).setDetail(value)
            17 -> (target as ConfigSetter).setCurrency(value)
            18 -> (target as EventReporter).apply {
                contentBuilder = TrackingAction(value, 19)
            }
            19 -> {
                val setter = target as ConfigSetter
                setter.setName(value)
                setter.setCategory("charge_animation")
            }
            20 -> (target as EventReporter).apply {
                contentBuilder = TrackingAction(value, 21)
            }
            21 -> {
                val setter = target as ConfigSetter
                setter.setName(value)
                setter.setCategory("charge_animation")
            }
            22 -> (target as ConfigSetter).setSearchQuery(value)
            23 -> (target as EventReporter).apply {
                contentBuilder = TrackingAction(value, 22)
            }
            24 -> (target as EventReporter).apply {
                contentBuilder = TrackingAction(value, 25)
            }
            25 -> {
                val setter = target as ConfigSetter
                setter.setName(value)
                setter.setCategory("bluetooth")
            }
            26 -> (target as EventReporter).apply {
                contentBuilder = TrackingAction(value, 28)
            }
            // Type 29 has no case of its own, so this chain ends in the else branch, which sets
            // the name and a bluetooth category.
            27 -> (target as EventReporter).apply {
                contentBuilder = TrackingAction(value, 29)
            }
            28 -> {
                val setter = target as ConfigSetter
                setter.setName(value)
                setter.setCategory("bluetooth")
            }
            // The event name of a reporter's default event builder (the charging preview's use and
            // detail clicks), as CommonExt.trackPageNameEvent sets it.
            30 -> (target as ReservedBuilderC).setEvent(value)
            else -> {
                // Catches 29 and every unlisted number, including negatives and anything above 30,
                // so an unknown type falls back to name plus bluetooth category instead of
                // failing.
                val setter = target as ConfigSetter
                setter.setName(value)
                setter.setCategory("bluetooth")
            }
        }
        return Unit
    }
}
