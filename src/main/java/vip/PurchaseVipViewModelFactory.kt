/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, as a
 * no-argument function object.
 */
package vip

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.ui.vip.PurchaseVipActivity
import kotlin.jvm.internal.Lambda

class PurchaseVipViewModelFactory(private val activity: PurchaseVipActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
