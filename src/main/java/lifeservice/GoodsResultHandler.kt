package lifeservice

import util.ResourceHelper

/**
 * Takes the goods search result for the product seen at [price] on [label] (WidgetLambdaDispatcher 12):
 * mode 0 (the peek stage) logs it, mode 1 (the subscriber) keeps it on the watcher.
 */
class GoodsResultHandler(
    private val watcher: LifeServiceWatcher,
    private val price: Double,
    private val label: String?,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        if (mode == 0) ResourceHelper.log(null) { "goods $label $price: $result" }
        else watcher.lastGoods = result
        return Unit
    }
}
