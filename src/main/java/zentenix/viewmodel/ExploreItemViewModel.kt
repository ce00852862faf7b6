/*
 * Keeps one drink widget's editable settings in state flows and saves them to the drink-widget
 * table. insertWidget adds a new row plus a linked local-widget row, while update rewrites the row
 * found by the current id. setWidgetData switches to another widget and, when its row exists,
 * loads the stored values into the flows. Saves then write those values plus any edits.
 */
package zentenix.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.explore3.DeviceUtils
import app.language.ui.UiHelpers
import app.db.migration.WidgetRepository
import app.ui.list.SettingsLambda
import app.widget.dao.DrinkWidgetDaoImpl
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.data.DrinkWidgetDbData
import app.widget.data.MyLocalWidget
import io.belvinor.android.box.data.ExploreItemData
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ExploreItemViewModel(
    widgetIndex: Int, widgetData: ExploreItemData<*>
) : ViewModel() {
    val widgetDao = WidgetRepository.getInstance().db.drinkWidgetDao()

    val widgetDataState = MutableStateFlow(widgetData)
    val widgetDataFlow = widgetDataState.asStateFlow()
    val widgetIdState = MutableStateFlow(widgetIndex)
    val widgetIdFlow = widgetIdState.asStateFlow()
    val widgetTypeFlow = DeviceUtils.mapFlow(widgetIdFlow, SettingsLambda(22))

    /**
     * Each flow maps to a row column: x to selectedStyle, y to selectedTheme, width to signed,
     * height to target and timestamp to signedTimeInMilliseconds. height starts at 8 and the
     * others at 0.
     */
    val xState = MutableStateFlow(0)
    val xFlow = xState.asStateFlow()
    val yState = MutableStateFlow(0)
    val yFlow = yState.asStateFlow()
    val widthState = MutableStateFlow(0)
    val widthFlow = widthState.asStateFlow()
    val heightState = MutableStateFlow(8)
    val heightFlow = heightState.asStateFlow()
    val timestampState = MutableStateFlow(0L)
    val timestampFlow = timestampState.asStateFlow()
    val activeState = mutableStateOf(emptyList<List<ImageBitmap?>>())

    fun insertWidget(): Int {
        val db = WidgetRepository.getInstance().db
        val widgetData = widgetDataFlow.value
        val drinkWidgetEntity = DrinkWidgetDbData(
            family = widgetData.widgetFamily, type = widgetData.widgetType, name = widgetData.name, selectedStyle = xFlow.value, selectedTheme = yFlow.value, target = heightFlow.value, signed = widthFlow.value, signedTimeInMilliseconds = timestampFlow.value
        )

        // The value insert returns is cast to Int, stored as the local-widget row's widgetDataId
        // and returned.
        val ret = (widgetDao as DrinkWidgetDaoImpl).insert(drinkWidgetEntity)

        val dc = db.myLocalWidgetDao()

        val imageWidget = MyLocalWidget()
        imageWidget.widgetDataId = ret.toInt()
        imageWidget.type = widgetData.widgetType
        imageWidget.family = widgetData.widgetFamily
        dc.insert(imageWidget)
        return ret.toInt()
    }

    /**
     * Writes the signed count, retrying until UiHelpers.compareAndSetValue reports success. It
     * then stamps the current time when the count is positive and resets the timestamp to 0
     * otherwise; for example, 2 records a time and 0 clears it.
     */
    fun setActiveState(value: Int) {
        var existing: Int
        do {
            existing = widthState.value
        } while (!UiHelpers.compareAndSetValue(existing, value, widthState, existing))
        if (value > 0) {
            setTimestamp(System.currentTimeMillis())
        } else {
            setTimestamp(0L)
        }
    }

    /**
     * The widget being edited and the id of its stored row (-1 for a new widget); a stored row's
     * style, theme, target and cups are what the page starts from, so an update keeps what it
     * does not change.
     */
    fun setWidgetData(data: ExploreItemData<*>, id: Int) {
        widgetDataState.value = data
        widgetIdState.value = id
        (widgetDao as DrinkWidgetDaoImpl).findById(id)?.let {
            xState.value = it.selectedStyle
            yState.value = it.selectedTheme
            heightState.value = it.target
            widthState.value = it.signed
            timestampState.value = it.signedTimeInMilliseconds
        }
    }

    /**
     * Loops on compareAndSet until the flow holds time; the new value does not depend on the one
     * read.
     */
    fun setTimestamp(time: Long) {
        var current: Long
        do {
            current = timestampState.value
        } while (!timestampState.compareAndSet(current, time))
    }

    /**
     * When findById finds no row for the current id, nothing is written, but the id is still
     * returned, so the result does not show whether a save happened.
     */
    fun update(): Int {
        val widgetId = widgetIdFlow.value
        val dao = widgetDao as DrinkWidgetDaoImpl
        val existing = dao.findById(widgetId)
        if (existing != null) {
            val updated = existing.copy(
                selectedStyle = xFlow.value, selectedTheme = yFlow.value, target = heightFlow.value, signed = widthFlow.value, signedTimeInMilliseconds = timestampFlow.value
            )
            dao.update(updated)
        }
        return widgetIdFlow.value
    }
}
