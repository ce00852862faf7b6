package app.subsidy.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.db.migration.WidgetRepository
import app.widget.data.SubsidyWidgetDbData
import app.widget.data.MyLocalWidget

class SubsidyViewModel(
    val widgetId: Int,
    val widgetData: ExploreItemData<*>
) : ViewModel() {

    val progressState = MutableStateFlow(0)

    init {
        // A negative widget id means there is no placed widget to save, so nothing is written.
        if (widgetId >= 0) {
            viewModelScope.launch(Dispatchers.IO) {
                saveWidget()
            }
        }
    }

    val itemData: ExploreItemData<*>
        get() = widgetData

    /** The settled preview page is the widget's theme (stored in SubsidyWidgetDbData). */
    fun updateTheme(page: Int) {
        progressState.value = page
    }

    fun selectPreview(page: Int) = updateTheme(page)

    /** Writes the chosen theme into the edited widget's row (FunctionRefAdapter 28). */
    suspend fun updateWidget(): Any? {
        val db = WidgetRepository.getInstance().db
        db.subsidyWidgetDao().update(SubsidyWidgetDbData(widgetId, progressState.value))
        return Unit
    }

    /** Stores the current progress, then records the widget's type and family under the new row id. */
    suspend fun saveWidget(): Any? {
        // Row id 0 lets the database assign the key; the stored progress is whatever the flow
        // holds at that moment, initially 0.
        val subsidyWidget = SubsidyWidgetDbData(
            0, progressState.value
        )
        val db = WidgetRepository.getInstance().db
        // The id returned by the insert links the widget info record to the new subsidy row.
        val id = (db.subsidyWidgetDao().insert(subsidyWidget) as Long).toInt()
        val info = MyLocalWidget()
        info.id = id
        info.type = widgetData.widgetType
        info.family = widgetData.widgetFamily
        db.myLocalWidgetDao().insert(info)
        return id
    }
}
