/*
 * Starts the purchase of the given product from the activity, passing the validator of the billing
 * manager obtained from LazyServices.
 */
package app.explore.viewmodel

import android.app.Activity
import app.callback2.purchaseProduct
import app.purchase.PurchaseProduct
import app.sentry.LazyServices

internal suspend fun MainViewModel.trimExport(activity: Activity, product: PurchaseProduct) {
    val billingManager = LazyServices.getBillingManager()
    val currentChannel = channel.value
    purchaseProduct(activity, billingManager.validator, product)
}
