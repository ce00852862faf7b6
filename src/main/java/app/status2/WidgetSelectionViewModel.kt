/*
 * Compose state for choosing a widget style: update shows the selector for any id but -1 and
 * copies the stored row's selectedStyle into selectedIndex.
 */
package app.status2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.db.migration.WidgetRepository

class WidgetSelectionViewModel : ViewModel() {
    val isEnabled = mutableStateOf(true)
    val isVisible = mutableStateOf(false)
    val selectedIndex = mutableStateOf(0)

    fun update(value: Int) {
        isVisible.value = value != -1
        val dbData =
            WidgetRepository.getInstance().database.systemInfoWidgetDao().let {
                it.findById(value)
            }
        // With no stored row, selectedIndex keeps its earlier value.
        if (dbData != null) {
            selectedIndex.value = dbData.selectedStyle
        }
    }

    fun getSelectedIndex() = selectedIndex.value
}
