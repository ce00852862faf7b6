package app.explore.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.callback2.purchaseProduct
import app.user.UserSession
import common.ContextUtils
import app.billing2.ErrorReason
import app.billing2.SubscriptionConfig
import app.billing2.VipFetchException
import app.links.Channel2
import app.purchase.BillingPeriod
import app.purchase.PurchaseProduct
import app.sentry.LazyServices
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    // The page source PurchaseVipActivity passes in (intent extra "ref").
    var ref: String? = null

    val retryCount = mutableStateOf(0)
    val pageIndex = mutableStateOf(0)
    val selectedIndex = MutableStateFlow(0)

    val itemsState: MutableStateFlow<StateMarker> = MutableStateFlow(IdleState())

    val endTimeFlow = MutableStateFlow("23:59:59")

    val channel = MutableStateFlow(Channel2.GOOGLE_PLAY)

    val selectedItem: MutableStateFlow<PurchaseProduct?> = MutableStateFlow(null)

    var endTime: String? = null

    /**
     * The payment config of the purchase: the billing repository's config (product details by id,
     * purchases by token), taken on first read (VipProductLoader reads it before a purchase starts).
     */
    val paymentConfig: SubscriptionConfig by lazy { LazyServices.getBillingManager().paymentConfig }

    init {
        fetchItems()
    }

    /**
     * Resets to IdleState first, so a retry shows the idle state until the new result or error
     * lands.
     */
    fun fetchItems(){
        viewModelScope.launch {
            itemsState.value = IdleState()
            try {
                val data = LazyServices.getBillingManager().fetchVipProducts()
                // Preselect the default product, or the first one if none is marked default.
                val initialIndex = data.indexOfFirst { it.backend.isDefault }
                // indexOfFirst returns -1 when no product is default, so this clamps to 0, the
                // first product; an empty list also gives 0.
                selectedIndex.value = initialIndex.coerceAtLeast(0)

                // Runs before SuccessState is set, so a failure here turns the whole fetch into
                // ErrorState even if the product list loaded.
                selectedItem.value = LazyServices.getBillingManager().fetchLifetimeProduct()

                itemsState.value = SuccessState(data)
            } catch (e: Throwable) {
                val vipFetchException = e as? VipFetchException
                // Any throwable that is not a VipFetchException is reported as a network error.
                val errorReason = vipFetchException?.reason ?: ErrorReason.NETWORK_ERROR
                itemsState.value = ErrorState(errorReason)
            }
        }
    }

    /**
     * Gives null until a SuccessState exists, and also when no product has the life period.
     */
    fun findLifeItem(): PurchaseProduct? {
        val value = itemsState.value
        val items = when (value) {
            is SuccessState -> value.data
            else -> emptyList()
        }
        return items.firstOrNull {
            it.period == BillingPeriod.life
        }
    }

    /** The pay wall's plan list shows [product] as the selected plan. */
    fun selectPlan(product: PurchaseProduct) {
        val items = (itemsState.value as? SuccessState)?.data ?: return
        val index = items.indexOf(product)
        if (index >= 0) selectedIndex.value = index
    }

    /**
     * Buys the selected plan on Google Play for the signed-in user (purchaseProduct); the outcome
     * is the one BillingManager reports. Reading: only the Google Play path stands in the tree, so
     * the WeChat/Alipay channels are not handled here.
     */
    fun requestPurchase(context: Context) {
        val item = selectedItem.value ?: return
        val activity = ContextUtils.findActivity(context) ?: return
        viewModelScope.launch {
            runCatching { purchaseProduct(activity, UserSession.getUserId(), item) }
                .onFailure { it.printStackTrace() }
        }
    }

    /** The pay channel (Google Play or a WeChat/Alipay app) the purchase goes through. */
    fun setChannel(channel: Channel2) {
        this.channel.value = channel
    }

}
