package app.explore.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import app.purchase.PurchaseProduct
import app.sentry.LazyServices
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ExploreDetailViewModel(val item: ExploreItemData<*>) : ViewModel() {
    val repository: BillingManager = LazyServices.getBillingManager()

    val selectedSection = MutableStateFlow<PurchaseProduct?>(null)
    val selectedLink = MutableStateFlow<PurchaseProduct?>(null)

    /**
     * The two launches run independently, so a failure in one does not cancel or wait on the
     * other.
     */
    init {
        viewModelScope.launch {
            trimLoad()
        }
        viewModelScope.launch {
            // Only items with a deeplink are marked viewed; the trailing null is the coroutine's
            // unused result.
            if (item.deeplink != null) {
                repository.markStateViewed(item.deeplink)
            }
            null
        }
    }
}
