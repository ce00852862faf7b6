package app.billing2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.text.TextUtils
import ads.reward.BoolLogSupplier
import app.billing.AvatarClickAction
import app.billing.BillingResult
import app.billing.IntSetBuilder
import app.billing.LoadMaterialsLambda
import app.billing.NucleicAcidViewModel
import app.billing.Product
import app.billing.ProductDetails
import app.billing.ProductDetailsHolder
import app.billing.PurchaseParams
import app.billing.PurchaseQueryBuilder
import app.billing.SubscriptionOfferDetails
import app.billing.Symbol
import app.billing2.ProductListContinuation2
import app.dispatch.ActionTask
import app.widget11.MessageProvider
import app.billing.Logger2
import app.flowparams.SubscriptionDelegate
import app.gms.certs.PackageVersions
import app.billing.VersionInfo
import app.language.ui.ActionDispatcher
import app.logext.tagged
import app.logging.CompositeLogger
import app.logging.TaggedLogger
import app.messages.PurchaseTypeMessage
import app.params.BluetoothHeadsetUiState
import app.params.FriendListMapper
import app.sentry.AppContextHolder
import app.utils.AppProvider
import app.utils.StringChecks
import common.CoroutineUtils.Companion.requireSuccess
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.internal.play_billing.zzco
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
object GooglePayBilling : LoadMaterialsLambda {
    /**
     * The main scope lives as long as this object, so collection of purchase updates is never
     * cancelled from here.
     */
    private val coroutineScope: CoroutineScope = MainScope()
    private val isConnecting = MutableStateFlow(false)
    /**
     * No replay and one extra buffer slot, so emit never suspends; if the slot is still full when
     * another purchase update arrives, the newer update is dropped, not the buffered one.
     */
    val connectionStatus = MutableSharedFlow<Pair<BillingResult, List<Purchase>?>>(0, 1, BufferOverflow.DROP_LATEST)
    val appContext: Application = AppContextHolder.getContext()
    private val billingClientLazy = lazy(MessageProvider(8))

    private val logger: TaggedLogger = CompositeLogger.tagged("GooglePay")

    override fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
        logger.info(ActionDispatcher(8, result, list))
        list?.forEach {
            logger.info(PurchaseLogMessage(it, 5))
        }
        // Emitting in a coroutine lets the billing callback return at once instead of waiting for
        // the shared flow.
        coroutineScope.launch {
            connectionStatus.emit(result to list)
        }
    }

    /**
     * Suspends until isConnecting becomes true. A failed setup stores false, so callers keep
     * waiting until a later setup succeeds; there is no timeout here.
     */
    suspend fun ensureConnected() {
        if (billingClient.isReady().not()) {
            logger.info(MessageProvider(9))
            // Setup reports back through onBillingSetupFinished on this object, which is what
            // flips isConnecting.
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
        val acknowledgePurchaseParams = Symbol(0).apply {
            this.token = requireNotNull(purchase.purchaseToken) { "Purchase token must be set" }
        }
        val acknowledgePurchaseResult = withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }
        acknowledgePurchaseResult.billingResult.requireSuccess()
    }

    suspend fun isSubscriptionSupported(): Boolean {
        ensureConnected()
        return (billingClient.isFeatureSupported().responseCode == 0)
    }

    suspend fun launchUpgradeFlow(
        activity: Activity,
        details: ProductDetails,
        item: SubscriptionOfferDetails,
        oldPurchase: Purchase?,
        obfuscatedProfileId: String?,
    ) {

        ensureConnected()

        logger.info(ActionDispatcher(9, details, oldPurchase))

        val doParamsVerification = SubscriptionDelegate()
        var oldPurchaseParams: PurchaseParams? = null
        oldPurchase?.purchaseToken?.also {
            // An empty old token leads to the "must be provided" error below. The external id
            // passed here is always null, so the "not both" branch cannot be taken.
            val hasOldToken = !(TextUtils.isEmpty(it) && TextUtils.isEmpty(null))
            val noExternalId = TextUtils.isEmpty(null)
            if (hasOldToken && !noExternalId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }

            if (!hasOldToken && noExternalId) {
                throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
            }
            // Only a non-empty token reaches this point; it is applied to the update params
            // further down.
            oldPurchaseParams = PurchaseParams().apply {
                token = it
            }
        }
        // Default update params; replaced below when an old purchase token exists.
        doParamsVerification.subscriptionUpdateParams =
            IntSetBuilder(0).apply {
                this.built = true
            }

        val productDetailsParamsList: List<ProductDetailsHolder> = listOf(
            ProductDetailsHolder(BluetoothHeadsetUiState(3, '\u0000').apply {
                this.target = details
                if (details.oneTimePurchaseOfferDetails != null) {
                    details.oneTimePurchaseOfferDetails.offerToken?.let { this.kind = it }
                }

                // The subscription offer token is set after the one-time token, so it always wins
                // when both exist.
                item.offerToken.let {
                    if (TextUtils.isEmpty(it)) throw IllegalArgumentException("offerToken can not be empty")
                    this.kind = it
                }
                // Validates the same preconditions Play Billing enforces: details present, and an
                // offer token for subscription products.
                zzbe.zzc(this.target as ProductDetails, "ProductDetails is required for constructing ProductDetailsParams.")
                if ((this.target as ProductDetails).subscriptionOfferDetails != null) {
                    zzbe.zzc(
                        this.kind as String?,
                        "offerToken is required for constructing ProductDetailsParams for subscriptions."
                    )
                }
            })

        )

        doParamsVerification.list = ArrayList(productDetailsParamsList)

        doParamsVerification.profileId = obfuscatedProfileId

        // Runs after the list and profile id are set. It overwrites the default update params from
        // above only when an old purchase was given.
        doParamsVerification.apply {
            oldPurchaseParams?.also {
                this.subscriptionUpdateParams = IntSetBuilder(0).apply {
                    this.flags = it.token
                }
            }
        }

        billingClient.launchBillingFlow(activity, doParamsVerification.build()).let {
            // A non-OK launch result is passed to checkResult. Success here means only that the
            // flow was shown; the purchase itself arrives later through onPurchasesUpdated.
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

        val doParamsVerification = SubscriptionDelegate()
        doParamsVerification.subscriptionUpdateParams =
            IntSetBuilder(0).apply {
                this.built = true
            }
        val productDetailsParamsList: List<ProductDetailsHolder> = listOf(
            ProductDetailsHolder(BluetoothHeadsetUiState(3, '\u0000').apply {
                this.target = details
                if (details.oneTimePurchaseOfferDetails != null) {
                    details.oneTimePurchaseOfferDetails.offerToken?.let { this.kind = it }
                }
                zzbe.zzc(this.target as ProductDetails, "ProductDetails is required for constructing ProductDetailsParams.")
                if ((this.target as ProductDetails).subscriptionOfferDetails != null) {
                    zzbe.zzc(
                        this.kind as String?,
                        "offerToken is required for constructing ProductDetailsParams for subscriptions."
                    )
                }
            })
        )

        doParamsVerification.list = ArrayList(productDetailsParamsList)

        doParamsVerification.profileId = obfuscatedProfileId

        billingClient.launchBillingFlow(activity, doParamsVerification.build()).let {
            it.requireSuccess()
        }
    }

    /**
     * Compare-and-set retry loop: the result is unconditionally false, and the loop repeats only
     * if another thread changed the value between the read and the write.
     */
    fun markDisconnected() {
        logger.info(MessageProvider(10))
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

        // Same retry pattern, storing the setup outcome. Waiters in ensureConnected resume only
        // when ok is true.
        while (true) {
            val old = isConnecting.value
            if (isConnecting.compareAndSet(old, ok)) {
                break
            }
        }
        if (ok) {
            // value not used
            VersionInfo.instance
            val versionCode = PackageVersions.getVersionCode(appContext).toString()
            // The package name is a constant, so this check always passes; the name lookup still
            // guards against a missing Play Store.
            val isBlankName = StringChecks.isBlank("com.android.vending")
            var storeVersionName = ""
            if (!isBlankName) {
                try {
                    val packageInfo =
                        AppProvider.getApp().packageManager.getPackageInfo("com.android.vending", 0)
                    storeVersionName = if (packageInfo == null) "" else packageInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            // The feature check result is only logged and tracked here; callers query it again
            // through isSubscriptionSupported.
            val support = (billingClient.isFeatureSupported().responseCode == BillingClient.BillingResponseCode.OK)
            logger.info(ServiceStatusMessage(versionCode, storeVersionName, support, 0))
            Logger2.log(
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
        // Returns null when Play returns no details for the id.
        return queryProductDetails(BillingClient.ProductType.INAPP, listOf(productId)).firstOrNull()
    }

    private suspend fun queryProductDetails(
        productType: String,
        productIdList: List<String>,
    ): List<ProductDetails> {
        // The connection is awaited even for an empty id list, so an empty query can still suspend
        // until setup succeeds.
        ensureConnected()
        logger.info(ProductQueryMessage(0, productIdList, productType))
        // An empty id list returns early without a billing request.
        if (productIdList.isEmpty()) return emptyList()
        val list = productIdList.map { productId ->
            NucleicAcidViewModel(0).apply {
                this.productId = productId
                type = productType
                // "first_party" products need a doc id this builder never sets, so they are
                // rejected outright.
                if ("first_party" == productType) {
                    throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
                }
                if (this.productId == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                if (type == null) {
                    throw IllegalArgumentException("Product type must be provided.")
                }
            }.let {
                Product(it)
            }
        }
        val allProductList = list.toList()

        require(allProductList.isNotEmpty()) { "Product list cannot be empty." }

        val productTypeSet: MutableSet<String> = HashSet()

        // "play_pass_subs" may be mixed with one other type; every other product in a request must
        // share a single type.
        for (qp in allProductList) {
            if ("play_pass_subs" != qp.type) {
                productTypeSet.add(qp.type)
            }
        }
        // Mixed types fail before any request is made. For example, INAPP together with SUBS
        // throws here.
        if (productTypeSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }

        val queryProductDetailsParams = FriendListMapper().apply {
            this.list = zzco.zzk(allProductList)
        }.run {
            require(this.list != null) { "Product list must be set to a non empty list." }
            ProductListContinuation2(this)
        }

        // The blocking billing call runs on the IO dispatcher so the main scope is not blocked.
        val response = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(queryProductDetailsParams)
        }
        val productDetailsList = (response.list)

        // The list is read before the result check, but it is returned only after the check has
        // run.
        response.billingResult.requireSuccess()
        return productDetailsList

    }

    /**
     * 查询所有买断/订阅,利用 ProductType 区分,其余参数使用默认值
     */
    suspend fun queryPurchasesByType(@BillingClient.ProductType productType: String): List<Purchase> {
        ensureConnected()
        logger.info(
            PurchaseTypeMessage(productType, 16)
        )
        // productType is a non-null parameter, so this check cannot fail for Kotlin callers.
        requireNotNull(productType) { "Product type must be set" }

        val queryPurchasesParams = PurchaseQueryBuilder(0).apply {
            type = productType
        }.let {
            PurchaseParams(it)
        }

        val response = withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(queryPurchasesParams)
        }
        val purchases = response.list

        response.billingResult.requireSuccess()
        return purchases
    }

    /**
     * 查询订阅：subs
     */
    suspend fun querySubscriptions(productId: String): ProductDetails? {
        // Queries a single subscription id; returns null when the id is unknown to Play.
        return queryProductDetails(BillingClient.ProductType.SUBS, listOf(productId)).firstOrNull()
    }

    /**
     * The client is created on first access through the lazy value, not when this object is
     * initialised.
     */
    private val billingClient: AvatarClickAction
        get() = billingClientLazy.value as AvatarClickAction
}
