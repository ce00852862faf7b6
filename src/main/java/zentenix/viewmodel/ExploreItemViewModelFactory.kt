/*
 * Creates an ExploreItemViewModel from the stored index and data whatever class is asked for; the
 * unchecked cast suits only that type.
 */
package zentenix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

class ExploreItemViewModelFactory(
    val widgetIndex: Int, val widgetData: ExploreItemData<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ExploreItemViewModel(widgetIndex, widgetData) as T
}
