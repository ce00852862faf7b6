/*
 * Returns the widget purchase activity's ViewModelStore when kind is 0, and its default creation
 * extras for any other kind.
 */
package vip

import io.belvinor.android.box.ui.vip.PurchaseWidgetActivity

class WidgetActivityStoreProvider(
    private val activity: PurchaseWidgetActivity, private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
