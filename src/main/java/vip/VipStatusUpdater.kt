/*
 * Holds a fragment and a product; update passes the host activity, the billing validator and that
 * product to purchaseProduct.
 */
package vip

import app.callback2.purchaseProduct
import app.purchase.PurchaseProduct
import app.sentry.LazyServices

/**
 * 在 fragment 所在的 Activity 中发起指定商品的购买。
 */
class VipStatusUpdater(
    val fragment: VipInfoFragment,
    val config: PurchaseProduct,
) {
    suspend fun update() {
        val manager = LazyServices.getBillingManager()
        // requireActivity throws when the fragment is not attached, so update must run only while
        // the fragment is attached.
        val activity = fragment.requireActivity()
        purchaseProduct(activity, manager.validator, config)
    }
}
