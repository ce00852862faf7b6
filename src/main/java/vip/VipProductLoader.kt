package vip

import app.callback2.purchaseProduct
import app.sentry.LazyServices
import io.belvinor.android.box.ui.vip.PurchaseVipActivity

class VipProductLoader(val activity: PurchaseVipActivity) {

    /**
     * Starts a purchase only when the view model finds a lifetime item. Otherwise it does nothing.
     */
    suspend fun load() {
        val vm = activity.viewModel
        vm.findLifeItem()?.let {
            val billingManager = LazyServices.getBillingManager()
            // 读取以触发懒加载初始化
            vm.paymentConfig
            purchaseProduct(activity, billingManager.validator, it)
        }
    }
}
