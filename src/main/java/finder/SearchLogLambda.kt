package finder

import analytics.events.EventReporter
import app.widget.content.ConfigSetter

/**
 * The tracking block of a failed product search's "product_search" event: kind 0 takes the
 * EventReporter and installs the content builder (kind 1), which names the searched shop as the
 * event's category.
 */
class SearchLogLambda(
    private val task: ProductSearchTask,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (value as EventReporter).contentBuilder = SearchLogLambda(task, 1)
            else -> (value as ConfigSetter).setCategory(task.platform.name)
        }
        return Unit
    }
}
