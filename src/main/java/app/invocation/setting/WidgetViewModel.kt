/*
 * Holds Compose state for a widget setting screen and saves widgets through the repository's
 * database. update loads a stored temple's style into selectedId, and insertWidget writes a new
 * temple row with that style. It then writes a local widget row that points at the new temple's
 * row id.
 */
package app.invocation.setting

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.db.migration.WidgetRepository
import app.widget.data.MyLocalWidget
import app.widget.data.InvocationTempleDbData
import io.belvinor.android.box.data.ExploreItemData

class WidgetViewModel: ViewModel() {
    val isSaving = mutableStateOf(false)
    val isVisible = mutableStateOf(true)
    val hasSelection = mutableStateOf(false)
    @JvmField
    val selectedId = mutableStateOf(0)
    fun getSelectedId() = selectedId.value
    fun update(templeId: Int) {
        // An id of -1 clears hasSelection, but the lookup still runs; selectedId keeps its old
        // value whenever findById returns null.
        hasSelection.value = templeId != -1
        val temple = WidgetRepository.getInstance().db.invocationTempleDao().findById(templeId)
        temple?.let { selectedId.value = it.selectedStyle }
    }

    /**
     * Returns the temple row id as an Int, and saves whatever style selectedId holds when it is
     * called.
     */
    fun insertWidget(widgetData: ExploreItemData<*>): Int {
        val db = WidgetRepository.getInstance().db
        return db.invocationTempleDao().insert(
            InvocationTempleDbData(
                0,
                family = widgetData.widgetFamily,
                type = widgetData.widgetType,
                name = widgetData.name,
                selectedStyle = getSelectedId()
            )
        )
            .also {
                db.myLocalWidgetDao().insert(MyLocalWidget().apply {
                    widgetDataId = it.toInt() // row id of the temple just inserted
                    type = widgetData.widgetType
                    family = widgetData.widgetFamily
                })
            }.toInt()
    }
}
