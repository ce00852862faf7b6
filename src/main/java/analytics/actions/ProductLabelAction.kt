/*
 * Writes a product id plus an optional text into a ConfigSetter, or, for kind 0, installs a kind 2
 * instance as an EventReporter's content builder. The two-argument constructor fixes kind 1; the
 * three-argument one only reorders its arguments.
 */
package analytics.actions

import app.purchase.PurchaseProduct
import analytics.events.EventReporter
import app.widget.content.ConfigSetter

/**
 * 商品 id 与附带文本的埋点参数填充
 */
class ProductLabelAction private constructor(
    val label: String?,
    val product: PurchaseProduct,
    // 决定 invoke 执行哪个分支
    val kind: Int
) : Function1<Any?, Any?> {

    constructor(label: String?, product: PurchaseProduct) : this(label, product, 1)

    constructor(product: PurchaseProduct, label: String?, kind: Int) : this(label, product, kind)

    override operator fun invoke(value0: Any?) =
        when (kind) {
            0 -> with(value0 as EventReporter) {
                contentBuilder = ProductLabelAction(
                    product,
                    label,
                    2,
                )
            }
            1 -> with(value0 as ConfigSetter) {
                // Kind 1 passes the label to setValue even when it is null.
                setValue(label)
                setProductId(product.backend.productId)
                setCurrency(product.currencyCode)
                Unit
            }
            else -> with(value0 as ConfigSetter) {
                setProductId(product.backend.productId)
                // Kind 2 and any other unlisted kind send the label to setCurrency instead of
                // setValue, and make no currency call when the label is null.
                if (label != null) {
                    setCurrency(label)
                }
                Unit
            }
        }
}
