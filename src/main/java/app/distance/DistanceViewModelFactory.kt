/*
 * Builds a GroupState from the page and widget data passed to the factory, whatever model class
 * the provider requests.
 */
package app.distance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

class DistanceViewModelFactory (private val initialPage: Int, private val widgetData: ExploreItemData<*>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GroupState(initialPage, widgetData) as T
    }
}
