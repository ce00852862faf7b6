/*
 * Holds the text settings screen state in Compose mutable state. update marks whether a widget id
 * is bound and loads that widget's stored text, which the save and insert jobs later read through
 * getText.
 */
package app.invocation.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.db.migration.WidgetRepository

class TextSettingViewModel : ViewModel() {

    @JvmField
    val text: MutableState<String> = mutableStateOf("")

    @JvmField
    val isBusy: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val isEnabled: MutableState<Boolean> = mutableStateOf(true)

    @JvmField
    val isSelected: MutableState<Boolean> = mutableStateOf(false)

    fun getText(): String {
        return text.value
    }

    fun update(appWidgetId: Int) {
        // -1 means no widget is bound yet
        isSelected.value = appWidgetId != -1
        val getById = WidgetRepository.instanceLazy
            .db.invocationTextDao().getById(appWidgetId)
        if (getById != null) {
            // If no row matches, text keeps its previous value, an empty string on a new instance.
            text.value = getById.text
        }
    }
}
