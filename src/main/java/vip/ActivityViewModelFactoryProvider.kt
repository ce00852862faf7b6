/*
 * Supplies the purchase activity's default ViewModel provider factory on demand, typed as Any.
 */
package vip

import io.belvinor.android.box.ui.vip.PurchaseVipActivity

class ActivityViewModelFactoryProvider(private val activity: PurchaseVipActivity) :
    () -> Any {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
