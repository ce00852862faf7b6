/*
 * Builds a WidgetViewModel from the given widget id and data for any requested modelClass,
 * returning it through an unchecked cast to T.
 */
package app.birthday

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

class WidgetViewModelFactory(val widgetId: Int, val widgetData: ExploreItemData<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return WidgetViewModel(widgetId, widgetData) as T
    }
}
