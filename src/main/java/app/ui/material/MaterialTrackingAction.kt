/*
 * Callback whose kind decides what it does to the receiver, cast to the type that kind expects.
 * Kinds 1, 2 and 4 install a new action of kind 3, 0 or 5 as an EventReporter's content builder.
 * Kinds 0 and 3 set the index on a ConfigSetter, and any other kind sets its id.
 */
package app.ui.material

import analytics.events.EventReporter
import app.widget.content.ConfigSetter
import io.belvinor.android.box.data.MaterialData

class MaterialTrackingAction(
    private val data: MaterialData,
    private val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(reporter: Any?): Any? {
        when (kind) {
            0, 3 -> {
                when {
                    // A null or negative index sets nothing.
                    data.index != null && data.index!! > -1 -> {
                        (reporter as ConfigSetter).setId(data.index.toString())
                    }
                }
            }
            1 -> {
                (reporter as EventReporter).contentBuilder = MaterialTrackingAction(data, 3)
            }
            2 -> {
                (reporter as EventReporter).contentBuilder = MaterialTrackingAction(data, 0)
            }
            4 -> {
                (reporter as EventReporter).contentBuilder = MaterialTrackingAction(data, 5)
            }
            else -> {
                data.id?.let {
                    (reporter as ConfigSetter).setId(data.id!!)
                }
            }
        }
        return Unit
    }
}
