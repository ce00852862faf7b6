package batterysetting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.birth.viewmodel.BatterySettingHandler
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * BatterySettingActivity's battery settings: the widget being edited ([uiState], the item the page
 * shows) and its display mode and threshold, kept by the tree's battery setting handler
 * (BatterySettingHandler: the style selector, the stored BatteryWidgetDbData row, save and update).
 * [initialize] loads the row of the widget the page opened with.
 */
class BatterySettingViewModel(widgetData: ExploreItemData<*>, widgetId: Int) : ViewModel() {

    val handler = BatterySettingHandler(viewModelScope)

    private val _uiState = MutableStateFlow<ExploreItemData<*>>(widgetData)
    val uiState: StateFlow<ExploreItemData<*>> = _uiState.asStateFlow()

    /** The widget row the page edits; -1 while it adds a new widget. */
    var widgetId: Int = widgetId
        private set

    fun initialize(widgetData: ExploreItemData<*>, widgetId: Int) {
        _uiState.value = widgetData
        this.widgetId = widgetId
        handler.refresh(widgetId, widgetData)
    }

    override fun onCleared() {
        handler.onClear()
    }
}

/** Builds the page's [BatterySettingViewModel] for the widget data and id the activity read. */
class BatterySettingViewModelFactory(
    private val widgetData: ExploreItemData<*>,
    private val widgetId: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BatterySettingViewModel(widgetData, widgetId) as T
}
