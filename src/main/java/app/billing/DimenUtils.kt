package app.billing

import android.app.Activity
import app.billing2.GooglePayBilling
import app.callback2.purchaseProduct
import app.sentry.LazyServices
import app.widget.WidgetUtils
import com.android.billingclient.api.Purchase
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.data.ProductData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Purchases started from the widget pages. */
object DimenUtils {

    /**
     * Starts the purchase of an item's free-trial product ([productId], the config's trialProductId)
     * through Play, from the activity on top: the product is looked up as a one-time product, else
     * as a subscription, and bought with the signed-in user's id. [onPaid] runs only when Play
     * reports the purchase as purchased; [onFailed] runs when there is no id, no activity, Play
     * doesn't sell the product, or the flow fails or is cancelled.
     */
    @JvmStatic
    fun purchase(productId: String, onPaid: () -> Any?, onFailed: () -> Any?) {
        val activity: Activity? = AppLifecycle.currentOrNullActivity
        if (productId.isEmpty() || activity == null) {
            onFailed()
            return
        }
        MainScope().launch {
            val purchase = runCatching {
                val manager = LazyServices.getBillingManager()
                val details = GooglePayBilling.queryInAppPurchases(productId)
                    ?: GooglePayBilling.querySubscriptions(productId)
                    ?: error("Play doesn't sell $productId")
                val data = ProductData(
                    productId = productId,
                    googlePlayProductId = productId,
                    paymentType = ProductData.PAYMENT_TYPE_FREE_TRIAL,
                )
                purchaseProduct(activity, manager.validator, WidgetUtils.buildProductItem(data, details))
            }.getOrNull()
            if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                onPaid()
            } else {
                onFailed()
            }
        }
    }
}
