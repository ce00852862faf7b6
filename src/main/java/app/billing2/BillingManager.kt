package app.billing2

import android.os.SystemClock
import app.core.PurchaseManager
import app.logging.AbstractLogger
import app.logging.CompositeLogger
import app.purchase.PurchaseProduct
import app.sentry.LazyServices
import app.user.UserSession
import app.util.withTag
import app.widget.WidgetUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.belvinor.android.box.data.ProductData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Play billing repository LazyServices hands out: loads the VIP products from Play through
 * GooglePayBilling, keeps the purchases Play reports as purchased and acknowledges new ones.
 * Nothing counts as paid unless Play reports the purchase.
 */
class BillingManager {
    private val logger: AbstractLogger = CompositeLogger.withTag("BillingManager")
    private val config = SubscriptionConfig()

    /**
     * The billing config this repository fills while products load (the product details by id and
     * the purchases by token), for the purchase pages that read it (MainViewModel.paymentConfig).
     */
    val paymentConfig: SubscriptionConfig get() = config

    /** Purchase outcomes, for the purchase flow that waits on them. */
    val reporter = PurchaseManager(MainScope())

    /** The purchases Play reports as purchased, newest query last. */
    val ownedPurchases = MutableStateFlow<List<Purchase>>(emptyList())

    /** The profile id a purchase flow is tagged with: the signed-in user's id ("" when signed out). */
    val validator: String
        get() = UserSession.getUserId()

    suspend fun fetchVipProducts(): List<PurchaseProduct> = fetchVipProducts(null)

    /**
     * The VIP subscriptions Play sells, in SubscriptionConfig.VIP_SKUS order; ids Play doesn't know
     * are skipped. Throws VipFetchException when Play fails or sells none of them.
     */
    suspend fun fetchVipProducts(category: String?): List<PurchaseProduct> {
        val products = ArrayList<PurchaseProduct>()
        for (id in SubscriptionConfig.VIP_SKUS as List<String>) {
            val details = try {
                GooglePayBilling.querySubscriptions(id)
            } catch (e: Throwable) {
                logger.error(e) { "query subscription $id failed" }
                throw VipFetchException(ErrorReason.MARKET_ERROR)
            } ?: continue
            config.productsById[id] = details
            val data = ProductData(
                category = category ?: "",
                productId = id,
                googlePlayProductId = id,
                paymentType = ProductData.PAYMENT_TYPE_SUBSCRIPTION,
            )
            products.add(WidgetUtils.buildProductItem(data, details))
        }
        if (products.isEmpty()) throw VipFetchException(ErrorReason.NO_PRODUCT)
        return products
    }

    /** The lifetime (one-time) VIP product, or null when Play doesn't sell it. */
    suspend fun fetchLifetimeProduct(): PurchaseProduct? {
        val id = ProductData.PRODUCT_ID_VIP_LIFE
        val details = GooglePayBilling.queryInAppPurchases(id) ?: return null
        config.productsById[id] = details
        val data = ProductData(productId = id, googlePlayProductId = id, paymentType = ProductData.PAYMENT_TYPE_ONCE)
        return WidgetUtils.buildProductItem(data, details)
    }

    /**
     * The one-time product sold for an explore item (its "ONCE" product), when Play's details for it
     * are known (loaded by CoroutineScope.getOnceProductForItem); null otherwise.
     */
    fun getOnceProductForItem(item: ExploreItemData<*>): PurchaseProduct? {
        val data = item.onceProduct() ?: return null
        val details = config.productsById[data.googlePlayProductId] as? ProductDetails ?: return null
        return WidgetUtils.buildProductItem(data, details)
    }

    /** Loads Play's details for the item's one-time product, so getOnceProductForItem can sell it. */
    suspend fun loadOnceProductDetails(item: ExploreItemData<*>) {
        val id = item.onceProduct()?.googlePlayProductId ?: return
        val details = GooglePayBilling.queryInAppPurchases(id) ?: return
        config.productsById[id] = details
    }

    /** The guide page's products, and whether this Play store supports subscriptions. */
    suspend fun loadGuideProducts(): Pair<List<PurchaseProduct>, Boolean> {
        val products = fetchVipProducts()
        return products to GooglePayBilling.isSubscriptionSupported()
    }

    /** Loads the catalogue once and logs how long Play took. */
    suspend fun measureCatalogLoad() {
        val start = SystemClock.elapsedRealtime()
        val count = fetchVipProducts().size
        val delayMillis = SystemClock.elapsedRealtime() - start
        logger.info { "catalog of $count products loaded in $delayMillis ms" }
    }

    /** Asks Play for the owned subscriptions and one-time products and keeps the purchased ones. */
    suspend fun queryOwnedPurchases(): List<Purchase> {
        val items = ArrayList<Purchase>()
        items.addAll(GooglePayBilling.queryPurchasesByType(BillingClient.ProductType.SUBS))
        items.addAll(GooglePayBilling.queryPurchasesByType(BillingClient.ProductType.INAPP))
        restorePurchases(items)
        return ownedPurchases.value
    }

    /** Keeps each purchase Play reports as purchased, acknowledging it first when needed. */
    suspend fun restorePurchases(purchases: List<*>) {
        for (purchase in purchases.filterIsInstance<Purchase>()) {
            processPurchase(purchase)
        }
        ownedPurchases.value = config.purchasesByToken.values.toList() as List<Purchase>
    }

    /** A pending or unspecified purchase is not kept; a purchased one is acknowledged once. */
    suspend fun processPurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        if (!purchase.isAcknowledged) {
            GooglePayBilling.acknowledgePurchase(purchase)
        }
        val isNew = config.purchasesByToken.put(purchase.purchaseToken, purchase) == null
        if (isNew) reporter.flow.emit(Result.success(purchase))
    }
}

/** Starts loading the item's one-time product details from Play in this scope. */
fun CoroutineScope.getOnceProductForItem(item: ExploreItemData<*>) {
    launch { LazyServices.getBillingManager().loadOnceProductDetails(item) }
}
