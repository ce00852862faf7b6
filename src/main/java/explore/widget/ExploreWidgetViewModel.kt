package explore.widget

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.ui.helpers2.DialogHelper
import app.db.migration.WidgetRepository
import app.widget.data.MyLocalWidget
import app.widget.data.NormalWidgetDbData
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.list.SettingsLambda
import app.explore3.DeviceUtils

class ExploreWidgetViewModel(
    widgetId: Int,
    widgetData: ExploreItemData<*>,
) : ViewModel() {

    val widgetDataState = MutableStateFlow(widgetData)
    val widgetDataFlow = widgetDataState.asStateFlow()
    val widgetIdState = MutableStateFlow(widgetId)
    val widgetIdFlow = widgetIdState.asStateFlow()
    val widgetTitleFlow = DeviceUtils.mapState(widgetIdFlow, SettingsLambda(7))
    val dao = WidgetRepository.getInstance().db.normalWidgetDao()
    /**
     * Starts empty; holds untyped items, so readers must cast each element.
     */
    val listState = mutableStateOf(emptyList<Any>())

    // Stores the widget and its settings; returns the new row id as the widget id
    fun saveWidget(): Int {
        val db = WidgetRepository.getInstance().db
        val data = widgetDataFlow.value
        // The settings row must reuse the id returned by the widget insert, so the widget row is
        // written first.
        val insert = dao.insert(
            NormalWidgetDbData(
                name = data.name,
                type = data.widgetType,
                family = data.widgetFamily
            )
        )
        db.myLocalWidgetDao().insert(
            MyLocalWidget().also {
                // Row id is a Long; toInt() silently truncates ids above Int.MAX_VALUE.
                it.widgetDataId = insert.toInt()
                it.type = data.widgetType
                it.family = data.widgetFamily
            }
        )
        return insert.toInt()
    }

    /**
     * Returns the id passed in at construction, or whatever was last written to widgetIdState;
     * nothing is stored here.
     */
    fun update(): Int = widgetIdFlow.value

    /** The delivery page's pager pages (LoadThemeListLambda fills them with the rendered previews). */
    var data: List<DeliveryPreviewData> by mutableStateOf(emptyList())

    /** The page's intent was applied again (DeliverySettingActivity.applyIntent): the widget and the id it edits. */
    fun transform(widgetData: ExploreItemData<*>, widgetId: Int) {
        widgetDataState.value = widgetData
        widgetIdState.value = widgetId
    }
}
