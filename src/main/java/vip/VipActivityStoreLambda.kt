/*
 * Supplies PurchaseVipActivity's ViewModelStore for ids 0 and 2, and its default creation extras
 * for every other id.
 */
package vip

import io.belvinor.android.box.ui.vip.PurchaseVipActivity

class VipActivityStoreLambda(
    val activity: PurchaseVipActivity,
    val id: Int
) : Function0<Any> {

    override fun invoke(): Any = when (id) {
        0, 2 -> activity.viewModelStore
        1, 3 -> activity.defaultViewModelCreationExtras
        else -> activity.defaultViewModelCreationExtras
    }
}
