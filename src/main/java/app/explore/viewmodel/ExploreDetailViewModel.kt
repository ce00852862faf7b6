/*
 * Detail view model for one explore item. On creation it starts two independent coroutines in
 * viewModelScope: one runs trimLoad, and the other fills selectedLink with the item's one-time
 * product from the billing manager. Neither waits for the other, and both are cancelled when the
 * view model is cleared.
 */
package app.explore.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import app.purchase.PurchaseProduct
import app.sentry.LazyServices
import common.ResourceHelper
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ExploreDetailViewModel(val item: ExploreItemData<*>) : ViewModel() {
    /**
     * Fetched from LazyServices once, when the view model is constructed.
     */
    val repository: BillingManager = LazyServices.getBillingManager()

    val selectedSection = MutableStateFlow<PurchaseProduct?>(null)
    val selectedLink = MutableStateFlow<PurchaseProduct?>(null)

    init {
        viewModelScope.launch {
            trimLoad()
        }
        viewModelScope.launch {
            // The item's one-time product goes to selectedLink (StateUpdateCoroutine's body); a
            // failure is reported and leaves selectedLink as it is.
            runCatching {
                // Loading runs first; if it throws, the lookup is skipped and the catch path
                // reports it.
                repository.loadOnceProductDetails(item)
                selectedLink.value = repository.getOnceProductForItem(item)
            }.onFailure { ResourceHelper.reportError(1, it) { "load once product" } }
            null
        }
    }
}
