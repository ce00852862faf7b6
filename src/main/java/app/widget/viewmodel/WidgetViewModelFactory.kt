/*
 * Factory that returns a WidgetViewModel, built from the stored widget id and data, for any
 * requested class, cast unchecked to T.
 */
package app.widget.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

class WidgetViewModelFactory(val widgetId: Int, val widgetData: ExploreItemData<*>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        WidgetViewModel(widgetId, widgetData) as T
}
