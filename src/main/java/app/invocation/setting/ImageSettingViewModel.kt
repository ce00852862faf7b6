/*
 * Holds the image settings screen state in Compose mutable state, so composition reading these
 * values recomposes when they change. update loads the stored row for a widget id and copies its
 * selected style into imageId, which the save job reads back through getImageId.
 */
package app.invocation.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.db.migration.WidgetRepository

class ImageSettingViewModel : ViewModel() {

    private val isBusy: MutableState<Boolean> = mutableStateOf(false)

    private val isEnabled: MutableState<Boolean> = mutableStateOf(true)

    val isSelected: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Starts at 0 and stays there until update finds a row or setImageId is called.
     */
    val imageId: MutableState<Int> = mutableStateOf(0)

    fun getImageId(): Int {
        return imageId.value
    }

    fun setImageId(value: Int) {
        imageId.value = value
    }

    fun update(appWidgetId: Int) {
        // -1 means no widget is bound yet
        isSelected.value = appWidgetId != -1
        val dbData = WidgetRepository.instanceLazy
            .db.invocationImageDao().loadById(appWidgetId)
        // When no row matches, imageId keeps its previous value.
        if (dbData != null) {
            this.setImageId(dbData.selectedStyle)
        }
    }
}
