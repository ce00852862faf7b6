/*
 * Joins the parts into one comma-separated string and emits it once to the collector.
 */
package standby

import kotlinx.coroutines.flow.FlowCollector
import app.widget.data.StandbyPresentData

class StandbyEmitter(
    private val parts: Array<StandbyPresentData>,
    private val collector: FlowCollector<String>
) {
    @Throws(Throwable::class)
    suspend fun run() {
        val s = parts.joinToString(",")
        collector.emit(s)
    }
}
