/*
 * Wraps the Play Billing client in one process-wide object that connects on demand, queries
 * products and purchases, launches purchase and upgrade flows, and acknowledges or consumes
 * purchases. Each public suspend operation first calls ensureConnected, which starts the
 * connection if the client is not ready and then suspends until the isConnecting flag turns true.
 * That flag is written only by the two BillingClientStateListener callbacks, so connection state
 * passes from library callbacks to waiting coroutines. Purchase results pushed by the library
 * arrive in onPurchasesUpdated and are re-emitted on connectionStatus for collectors.
 */
package app.billing2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import ads.reward.BoolLogSupplier
import app.dispatch.ActionTask
import app.dispatch3.ComposeCallback
import app.language.ui.ActionDispatcher
import app.logging.AbstractLogger
import app.logging.CompositeLogger
import app.page.LogMessageSupplier
import app.sentry.AppContextHolder
import app.util.withTag
import common.CoroutineUtils.Companion.requireSuccess
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.google.android.gms.common.GoogleApiAvailabilityLight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.EventTracker

@SuppressLint("StaticFieldLeak")
object GooglePayBilling : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * MainScope runs on the main dispatcher with a SupervisorJob; here it is used only to emit
     * purchase updates from the listener callback.
     */
    private val coroutineScope: CoroutineScope = MainScope()
    /**
     * True only after a setup callback reported OK and no disconnect followed; ensureConnected
     * suspends until it is true.
     */
    private val isConnecting = MutableStateFlow(false)
    /**
     * No replay and one extra buffer slot that drops the newest value when full, so updates
     * emitted with no active collector are lost, and a collector lagging one value behind misses
     * later ones.
     */
    val connectionStatus = MutableSharedFlow<Pair<BillingResult, List<Purchase>?>>(0, 1, BufferOverflow.DROP_LATEST)
    val appContext: Application = AppContextHolder.getContext()
    /**
     * Built on first access of billingClient; registers this object as the purchases listener so
     * flow results reach onPurchasesUpdated, and enables pending purchases for one-time products.
     */
    private val billingClientLazy = lazy {
        BillingClient.newBuilder(appContext)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    private val logger: AbstractLogger = CompositeLogger.withTag("GooglePay")

    /**
     * Called by the library with the outcome of a billing flow; list may be null, in which case
     * only the result is logged and forwarded.
     */
    override fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
        logger.info(ActionDispatcher(8, result, list))
        list?.forEach {
            logger.info(PurchaseLogMessage(it, 5))
        }
        // emit is a suspend call, so it is launched in the scope instead of running inside the
        // callback.
        coroutineScope.launch {
            connectionStatus.emit(result to list)
        }
    }

    /**
     * If setup finished with a non-OK result, isConnecting stays false and the caller remains
     * suspended until a later setup succeeds; after a disconnect, later callers likewise wait for
     * a new connection.
     */
    suspend fun ensureConnected() {
        if (billingClient.isReady().not()) {
            logger.info(ComposeCallback(9))
            billingClient.startConnection(this)
        }
        // wait until the setup callback reports a connection
        isConnecting.first { it }
    }

    suspend fun acknowledgePurchase(
        purchase: Purchase,
    ) {
        ensureConnected()
        logger.info(
            PurchaseLogMessage(purchase, 6)
        )
        // The builder throws when the purchase has no token.
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val acknowledgePurchaseResult = withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }
        // The acknowledgement result is checked with requireSuccess only after the IO-dispatched
        // call returns.
        acknowledgePurchaseResult.requireSuccess()
    }

    suspend fun consume(purchase: Purchase) {
        ensureConnected()
        logger.info(PurchaseLogMessage(purchase, 6))
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val consumeResult = withContext(Dispatchers.IO) {
            billingClient.consumePurchase(consumeParams)
        }
        // consumePurchase returns a result holder; only its billingResult is checked.
        consumeResult.billingResult.requireSuccess()
    }

    suspend fun isSubscriptionSupported(): Boolean {
        ensureConnected()
        // 0 is BillingResponseCode.OK, so any other code, such as FEATURE_NOT_SUPPORTED, gives
        // false.
        return (billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == 0)
    }

    suspend fun launchUpgradeFlow(
        activity: Activity,
        details: ProductDetails,
        item: ProductDetails.SubscriptionOfferDetails,
        oldPurchase: Purchase?,
        obfuscatedProfileId: String?,
    ) {

        ensureConnected()

        logger.info(ActionDispatcher(9, details, oldPurchase))

        // The offer token picks the subscription offer; the builder rejects an empty one.
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(item.offerToken)
                .build()
        )
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
        // Set only when an id is given; null leaves the flow params without a profile id.
        obfuscatedProfileId?.let { flowParams.setObfuscatedProfileId(it) }
        // With an old purchase, its token makes this an upgrade of that subscription.
        oldPurchase?.purchaseToken?.let {
            flowParams.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(it).build()
            )
        }

        // launchBillingFlow only starts the purchase UI; the purchase outcome comes later through
        // onPurchasesUpdated and connectionStatus, and requireSuccess checks just the launch
        // result.
        billingClient.launchBillingFlow(activity, flowParams.build()).let {
            it.requireSuccess()
        }
    }

    suspend fun launchPurchaseFlow(
        activity: Activity,
        details: ProductDetails,
        obfuscatedProfileId: String?,
    ) {

        ensureConnected()

        logger.info(
            ActionTask(details, 23)
        )

        // No offer token is set here, unlike launchUpgradeFlow, so the product details are passed
        // on their own.
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .build()
        )
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
        obfuscatedProfileId?.let { flowParams.setObfuscatedProfileId(it) }

        billingClient.launchBillingFlow(activity, flowParams.build()).let {
            it.requireSuccess()
        }
    }

    /**
     * Clears the ready flag so later ensureConnected calls start a new connection and wait; no
     * reconnect is attempted here.
     */
    override fun onBillingServiceDisconnected() {
        logger.info(ComposeCallback(10))
        // The compare-and-set loop retries until it writes false over whatever value it last read,
        // so a concurrent write in between cannot make it skip the update.
        while (true) {
            val old = isConnecting.value
            if (isConnecting.compareAndSet(old, false)) {
                break
            }
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        val ok = result.responseCode == BillingClient.BillingResponseCode.OK
        logger.info(BoolLogSupplier(ok, 2))

        // Same retry loop, storing the setup outcome; true releases every coroutine suspended in
        // ensureConnected.
        while (true) {
            val old = isConnecting.value
            if (isConnecting.compareAndSet(old, ok)) {
                break
            }
        }
        if (ok) {
            // Google Play services version as reported by GoogleApiAvailabilityLight, turned into
            // a string for logging and tracking.
            val versionCode = GoogleApiAvailabilityLight.getInstance().getApkVersion(appContext).toString()
            val isBlankName = "com.android.vending".isBlank()
            // Stays empty when the com.android.vending package is not found or has no version
            // name; the NameNotFoundException is printed and swallowed.
            var storeVersionName = ""
            if (!isBlankName) {
                try {
                    val packageInfo =
                        appContext.packageManager.getPackageInfo("com.android.vending", 0)
                    storeVersionName = if (packageInfo == null) "" else packageInfo.versionName ?: ""
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            // PRODUCT_DETAILS support is checked on the now-ready client and sent with both
            // version strings to the logger and to EventTracker.
            val support = (billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode == BillingClient.BillingResponseCode.OK)
            logger.info(ServiceStatusMessage(versionCode, storeVersionName, support, 0))
            EventTracker.track(
                2,
                "google_play_version",
                TrackingParamsAction(versionCode, storeVersionName, support, 0)
            )
        }
    }

    /**
     * 查询买断：inapp
     */
    suspend fun queryInAppPurchases(productId: String): ProductDetails? {
        // Example: queryInAppPurchases("x") requests one INAPP product and returns null when no
        // details come back for "x".
        return queryProductDetails(BillingClient.ProductType.INAPP, listOf(productId)).firstOrNull()
    }

    suspend fun queryProductDetails(
        productType: String,
        productIdList: List<String>,
    ): List<ProductDetails> {
        ensureConnected()
        logger.info(ProductQueryMessage(0, productIdList, productType))
        // The connection is still established and the request logged before an empty id list
        // returns an empty result without querying.
        if (productIdList.isEmpty()) return emptyList()
        // Every product of one request shares the type; the builders reject a missing id or type.
        val list = productIdList.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(list)
            .build()

        val response = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(queryProductDetailsParams)
        }
        // A null productDetailsList becomes an empty list; the billing result is checked
        // afterwards by requireSuccess.
        val productDetailsList = response.productDetailsList.orEmpty()

        response.billingResult.requireSuccess()
        return productDetailsList

    }

    /**
     * 查询所有买断/订阅,利用 ProductType 区分,其余参数使用默认值
     */
    suspend fun queryPurchasesByType(@BillingClient.ProductType productType: String): List<Purchase> {
        ensureConnected()
        logger.info(
            LogMessageSupplier(productType, 16)
        )

        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()

        val response = withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(queryPurchasesParams)
        }
        // The purchase list is read before the billing result is checked, and only returned after
        // requireSuccess.
        val purchases = response.purchasesList

        response.billingResult.requireSuccess()
        return purchases
    }

    /**
     * 查询订阅：subs
     */
    suspend fun querySubscriptions(productId: String): ProductDetails? {
        // Example: querySubscriptions("x") requests one SUBS product and returns its details, or
        // null when none come back.
        return queryProductDetails(BillingClient.ProductType.SUBS, listOf(productId)).firstOrNull()
    }

    /**
     * Typed accessor that forces the lazy client, so the first use anywhere builds it.
     */
    private val billingClient: BillingClient
        get() = billingClientLazy.value as BillingClient
}
