package app.explore.viewmodel

import android.app.Activity
import app.billing.BillingClients
import app.callback2.AppUtils
import app.purchase.PurchaseProduct

/**
 * Launches the purchase flow for the given product with the billing manager's validator.
 */
internal suspend fun MainViewModel.trimExport(activity: Activity, product: PurchaseProduct) {
    val billingManager = BillingClients.billingManager()
    // The channel is read but does not change which purchase call is made.
    val currentChannel = channel.value
    AppUtils.purchaseProduct(activity, billingManager.validator, product)
}
