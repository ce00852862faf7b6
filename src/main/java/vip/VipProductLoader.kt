package vip

import app.callback2.purchaseProduct
import app.sentry.ServiceLocator
import io.belvinor.android.box.ui.vip.PurchaseVipActivity

class VipProductLoader(val activity: PurchaseVipActivity) {

    /**
     * Starts a purchase only when the view model finds a lifetime item. Otherwise it does nothing.
     */
    suspend fun load() {
        val vm = activity.viewModel
        vm.findLifeItem()?.let {
            val billingManager = ServiceLocator.billingManager()
            // 读取以触发懒加载初始化
            vm.paymentConfig
            purchaseProduct(activity, billingManager.billingClient, it)
        }
    }
}
