package app.widget3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

/**
 * Builds a setting page's appearance WidgetViewModel over the app database, seeded with the page's
 * widget data and stored row id (the pages read their view model only after the intent set both).
 */
class AppearanceModelFactory(
    private val widgetData: ExploreItemData<*>,
    private val widgetId: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        WidgetViewModel(widgetData, widgetId) as T
}
