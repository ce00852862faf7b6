/*
 * Holds shared AppsFlyer state and event helpers for the home package. Deep link results travel
 * through a shared flow that HomeDeepLinkCollector reads. The conversion map and the once-only
 * upload flag are written by AppsFlyerCallbacks. The remaining functions send purchase and ad
 * events to AppsFlyer using the application context from AppContextHolder.
 */
package app.home

import app.sentry.AppContextHolder
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.purchase.PurchaseProduct

object EventMaps {
    // AppsFlyer
    val deepLinkEvents = MutableSharedFlow<DeepLinkResult>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * replay = 1 hands the latest result to a collector that subscribes after it was emitted; with
     * DROP_OLDEST an emit never suspends and an older buffered result is discarded instead.
     * Collectors use this read-only view.
     */
    val deepLinkSource = deepLinkEvents.asSharedFlow()

    fun logPurchase(
        product: PurchaseProduct,
    ) {
        // Trial purchases are reported with zero revenue
        val revenue: Number = if (product.trial != null) 0 else product.amount / 100.0 * 0.8
        // Example: amount 999 with no trial gives 999 / 100.0 * 0.8, about 7.99, as revenue; a
        // non-null trial sends 0.
        val profileMap = mapOf(
            Pair(AFInAppEventParameterName.REVENUE, revenue),
            Pair(AFInAppEventParameterName.CONTENT_ID, product.backend.productId),
            Pair(AFInAppEventParameterName.CURRENCY, product.currencyCode),
        )

        AppsFlyerLib.getInstance().logEvent(
            AppContextHolder.instance.context,
            AFInAppEventType.PURCHASE,
            profileMap,
        )
    }

    /**
     * Read and set by AppsFlyerCallbacks as a once-per-process guard on the conversion upload.
     */
    var afUpdateSent = false
    /**
     * Starts empty and is replaced as a whole by each conversion success callback.
     */
    var conversionData: Map<String, Any> = LinkedHashMap()

    fun setCustomerUserId() {

        // The Sensors Data distinct ID becomes the AppsFlyer customer user ID, linking the two
        // analytics identities.
        val lastState = SensorsDataAPI.sharedInstance()
        AppsFlyerLib.getInstance().setCustomerUserId(lastState.distinctId)
    }

    fun logAdClick(type: String) {
        AppsFlyerLib.getInstance().logEvent(
            AppContextHolder.instance.context,
            "af_ad_click",
            mapOf(Pair("af_adrev_ad_type", type)),
        )
    }

    /**
     * Currency is always reported as USD, whatever network the revenue came from.
     */
    fun logAdRevenue(revenue: Double, network: String) {
        AppsFlyerLib.getInstance().logEvent(
            AppContextHolder.instance.context,
            "af_ad_revenue",
            mapOf(
                Pair("af_revenue", revenue),
                Pair("af_currency", "USD"),
                Pair("af_network", network),
            ),
        )
    }

    fun logAdView(type: String) {
        AppsFlyerLib.getInstance().logEvent(
            AppContextHolder.instance.context,
            "af_ad_view",
            mapOf(Pair("af_adrev_ad_type", type)),
        )
    }
}
