package app.shortcut.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

/**
 * Builds the shortcut-tool WidgetSettingViewModel already set to one widget: the item, the stored
 * row id (-1 for new), the launcher's app widget id and whether the MIUI widget start opened it,
 * as ShortcutToolSettingActivity hands them to updateWidget.
 */
class WidgetViewModelFactory(
    private val widgetData: ExploreItemData<*>,
    private val widgetId: Int,
    private val styleId: Int,
    private val isFromMiuiWidgetStart: Boolean,
) : ViewModelProvider.Factory {

    /** modelClass is not read: this factory makes WidgetSettingViewModel only. */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = WidgetSettingViewModel()
        viewModel.updateWidget(widgetData, widgetId, styleId, isFromMiuiWidgetStart)
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
