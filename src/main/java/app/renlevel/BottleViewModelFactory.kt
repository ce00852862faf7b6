/*
 * Builds a BottleViewModel from the stored widget type and data, whatever class is requested,
 * casting the result without checking modelClass.
 */
package app.renlevel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

class BottleViewModelFactory(
    val widgetType: Int,
    val widgetData: ExploreItemData<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return BottleViewModel(widgetType, widgetData) as T
    }
}
