/*
 * Builds an ExploreWidgetViewModel from the widget id and data given at construction, whatever
 * class is requested, and casts it unchecked.
 */
package explore.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

class ExploreWidgetViewModelFactory(
    val widgetId: Int,
    val widgetData: ExploreItemData<*>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExploreWidgetViewModel(widgetId, widgetData) as T
    }
}
