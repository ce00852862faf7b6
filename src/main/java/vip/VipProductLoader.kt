/*
 * A coroutine body that starts the lifetime purchase for PurchaseVipActivity. Invoking it with a
 * scope just runs load. load looks up the life item on the activity's view model and passes it,
 * together with the billing validator, to purchaseProduct.
 */
package vip

import app.callback2.purchaseProduct
import app.sentry.LazyServices
import io.belvinor.android.box.ui.vip.PurchaseVipActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VipProductLoader(val activity: PurchaseVipActivity) : suspend (CoroutineScope) -> Unit {

    // VipPurchaseAction launches it as the decompiled coroutine body (activity, completion); the completion is unused.
    constructor(activity: PurchaseVipActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val vm = activity.vipViewModel
        // If findLifeItem returns null, nothing is purchased and the coroutine completes without
        // any further work.
        vm.findLifeItem()?.let {
            val billingManager = LazyServices.getBillingManager()
            // 读取以触发懒加载初始化
            vm.paymentConfig
            purchaseProduct(activity, billingManager.validator, it)
        }
    }
}
