/*
 * Ignores the requested class and builds a DailyMoodViewModel with index -1, so no stored theme is
 * loaded.
 */
package app.widget4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

class WidgetDataViewModelFactory(val widgetData: ExploreItemData<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DailyMoodViewModel(-1, widgetData) as T
    }
}
