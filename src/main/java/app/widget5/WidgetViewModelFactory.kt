package app.widget5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

class WidgetViewModelFactory(
    private val widgetData: ExploreItemData<*>,
    private val widgetIndex: Int,
    private val defaultTitle: String
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored. This always builds RenleVelSettingViewModel, so the unchecked cast
     * fails at runtime if another ViewModel type is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RenleVelSettingViewModel(widgetData, widgetIndex, defaultTitle) as T
    }
}
