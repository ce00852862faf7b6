/*
 * Fills reporting parameters for adding content tied to a purchase product, with the branch chosen
 * by kind. Kinds 0 and 1 run against an EventReporter and only install nested actions as its
 * builders. Kind 2, reached through kind 0, writes the content id and an optional price into
 * EventProperties. The three public constructors differ only in argument order, and that order
 * alone fixes the kind.
 */
package analytics.actions

import app.purchase.PurchaseProduct
import analytics.events.EventReporter
import com.ralrero.widgetbox.proto.ContentAddInfo
import app.widget.content.EventProperties

/**
 * 内容添加相关商品事件埋点的参数填充
 */
class ContentAddAction private constructor(
    val contentId: String,
    val product: PurchaseProduct,
    val showPrice: Boolean,
    // 决定 invoke 执行哪个分支
    val kind: Int
) : Function1<Any?, Any?> {

    constructor(contentId: String, product: PurchaseProduct, showPrice: Boolean) :
        this(contentId, product, showPrice, 1)

    constructor(contentId: String, showPrice: Boolean, product: PurchaseProduct) :
        this(contentId, product, showPrice, 2)

    constructor(product: PurchaseProduct, showPrice: Boolean, contentId: String) :
        this(contentId, product, showPrice, 0)

    override operator fun invoke(value0: Any?) =
        when (kind) {
            // The content builder is ProductEventAction kind 4, which writes product id, value and
            // currency into a ConfigSetter.
            0 -> with(value0 as EventReporter) {
                contentBuilder = ProductEventAction(product, showPrice, 4)
                // The (contentId, showPrice, product) constructor gives the nested action kind 2,
                // the EventProperties branch below.
                contentAddBuilder = ContentAddAction(
                    contentId,
                    showPrice,
                    product
                )
            }
            1 -> with(value0 as EventReporter) {
                contentBuilder = ProductLabelAction(
                    contentId,
                    product
                )
                // Kind 7 lands in ProductEventAction's last branch, which always sets a price: "0"
                // when the flag is true, the amount otherwise.
                contentAddBuilder =
                    ProductEventAction(product, showPrice, 7)
            }
            else -> with(value0 as EventProperties) {
                ensureMutable()
                // The cast throws if the message is not a ContentAddInfo.
                ContentAddInfo.assignId(message as ContentAddInfo, contentId)
                if (showPrice) {
                    // The amount is in hundredths: 1999 gives "19.99", and 500 gives "5.0".
                    setPrice((product.amount / 100.0).toString())
                }
                Unit
            }
        }
}
