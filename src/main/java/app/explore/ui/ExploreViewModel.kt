package app.explore.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.belvinor.android.box.data.ExploreDefaultEntryItemData

/**
 * The subscribed (premium) widget entries of the "my subscriptions" page: the list last loaded from
 * /v1/explore/premium, which the page observes to fill its adapter.
 */
class ExploreViewModel : ViewModel() {
    val widgets = MutableLiveData<List<ExploreDefaultEntryItemData>>()
}
