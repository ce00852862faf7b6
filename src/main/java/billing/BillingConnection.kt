package billing

/**
 * The Play billing connection a [purchase.PurchaseDispatcher] works over (BillingContext kind 15 keeps
 * it): Google Play Billing's own client.
 */
typealias BillingConnection = com.android.billingclient.api.BillingClient
