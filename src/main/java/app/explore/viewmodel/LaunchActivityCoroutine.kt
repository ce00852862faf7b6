/*
 * Starts a purchase of the item from the activity, giving purchaseProduct the billing manager's
 * validator as checker; exceptions propagate to the caller.
 */
package app.explore.viewmodel

import android.app.Activity
import app.callback2.purchaseProduct
import app.purchase.PurchaseProduct
import app.sentry.LazyServices

suspend fun launchActivity(activity: Activity, viewModel: MainViewModel, item: PurchaseProduct) {
    val channel = viewModel.channel.value
    val repository = LazyServices.getBillingManager()
    val checker = repository.validator
    purchaseProduct(
        activity = activity,
        checker = checker,
        item = item
    )
}
