/*
 * Fills purchase-product event parameters, with kind choosing both the receiver type and the
 * fields written. Kinds 0 and 1 run against an EventReporter and install two more
 * ProductEventActions as its builders (kinds 5 and 6, or 2 and 3). Those nested actions, like kind
 * 4, write product id, value and currency into a ConfigSetter, or a price into EventProperties.
 * Every price is the amount divided by 100, rendered with Double.toString.
 */
package analytics.actions

import analytics.events.EventReporter
import app.purchase.PurchaseProduct
import app.widget.content.ConfigSetter
import app.widget.content.EventProperties

/**
 * 商品事件埋点的参数填充
 */
class ProductEventAction(
    val product: PurchaseProduct,
    val isFree: Boolean,
    // 决定 invoke 执行哪个分支
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The fields are the same; only the argument order differs.
     */
    constructor(isFree: Boolean, product: PurchaseProduct, kind: Int) : this(product, isFree, kind)

    override fun invoke(value0: Any?) = when (kind) {
        0 -> with(value0 as EventReporter) {
            contentBuilder = ProductEventAction(product, isFree, 5)
            contentAddBuilder = ProductEventAction(product, isFree, 6)
        }
        1 -> with(value0 as EventReporter) {
            contentBuilder = ProductEventAction(product, isFree, 2)
            contentAddBuilder = ProductEventAction(product, isFree, 3)
        }
        2 ->
            with(value0 as ConfigSetter) {
                setProductId(product.backend.productId)
                // With isFree true the value is "0"; otherwise an amount of 1999 gives "19.99".
                // Kinds 4 and 5 repeat this branch.
                setValue(if (isFree) "0" else (product.amount / 100.0).toString())
                setCurrency(product.currencyCode)
                Unit
            }
        3 -> with(value0 as EventProperties) {
            // The price is written only when the flag is true; when it is false, EventProperties
            // gets no call. Kind 6 repeats this branch.
            if (isFree) {
                setPrice((product.amount / 100.0).toString())
            }
            Unit
        }
        4 ->
            with(value0 as ConfigSetter) {
                setProductId(product.backend.productId)
                setValue(if (isFree) "0" else (product.amount / 100.0).toString())
                setCurrency(product.currencyCode)
                Unit
            }
        5 ->
            with(value0 as ConfigSetter) {
                setProductId(product.backend.productId)
                setValue(if (isFree) "0" else (product.amount / 100.0).toString())
                setCurrency(product.currencyCode)
                Unit
            }
        6 -> with(value0 as EventProperties) {
            if (isFree) {
                setPrice((product.amount / 100.0).toString())
            }
            Unit
        }
        else -> with(value0 as EventProperties) {
            // Kind 7 and every unlisted kind land here. The price is always set: "0" when the flag
            // is true, the amount otherwise.
            setPrice(if (isFree) "0" else (product.amount / 100.0).toString())
            Unit
        }
    }
}
