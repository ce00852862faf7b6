package app.widget.edit

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.db.migration.WidgetRepository

/**
 * ViewModel that tracks whether a widget is selected and which style it uses.
 */
class WidgetSelectionViewModel : ViewModel() {

    // 是否选中了有效的小部件
    val hasSelectionFlow = mutableStateOf(false)

    val enabledNextFlow = mutableStateOf(true)

    /**
     * A widgetId of -1 counts as "nothing selected"; the style is still looked up and kept
     * unchanged when no record matches.
     */
    fun update(widgetId: Int) {
        // widgetId 不为 -1 即视为已选中
        hasSelectionFlow.value = (widgetId != -1)
        val newData = WidgetRepository.getInstance().database.wealthGodImageDao().findById(widgetId)
        
        // 如果找到了，就同步它的样式
        if (newData != null) {
            // widgetIdFlow holds the record's selectedStyle, not a widget id, despite its name.
            widgetIdFlow.value = newData.selectedStyle
        }
    }

    // 当前选择的样式
    val widgetIdFlow = mutableStateOf(0)

    /**
     * Returns the selected style, or 0 until update has found a record.
     */
    fun getWidgetId(): Int { return widgetIdFlow.value }

}
