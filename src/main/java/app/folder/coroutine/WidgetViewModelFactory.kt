/*
 * Lets ViewModelProvider build a FolderWidgetViewModel bound to a widget id and its data.
 */
package app.folder.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

class WidgetViewModelFactory(
    private val widgetId: Int,
    private val widgetData: ExploreItemData<*>
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so this factory returns the same view model type for any class
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FolderWidgetViewModel(widgetId, widgetData) as T
    }
}
