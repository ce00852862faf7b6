package callbacks

import app.renlevel.WidgetActionLambda
import app.widget9.WidgetManager
import io.reactivex.functions.Consumer

/**
 * R8 merged lambdas of the scheduled widget updaters; kind picks the body. Each case is read from
 * its caller (ScheduledWidgetUpdater's weather branch); kinds 16-18 belong to the shopping price
 * monitor of ServiceLifecycleHandler, whose classes stand nowhere in the tree, and are not written.
 */
class IndexedCallback(val kind: Int) : Function1<Any?, Any?>, Consumer<Any?> {
    override fun accept(value: Any?) {
        invoke(value)
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // A fix from the three-hour location request is stored as every located fix is.
            12 -> WidgetActionLambda(19).invoke(value)
            // Once the location is in, the weather widgets redraw with it.
            13 -> {
                WidgetManager.refreshWidgetsOfType("weather")
                Unit
            }
            else -> throw IllegalArgumentException("IndexedCallback kind $kind")
        }
    }
}
