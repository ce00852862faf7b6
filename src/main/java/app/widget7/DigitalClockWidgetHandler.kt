/*
 * Handles the setting page, the preview and the stored data for a digital clock widget whose one
 * stored choice is a style index held in counter. The preview pager writes the selected index into
 * counter. refresh loads a stored index into counter, and update and save write counter back to
 * the DAO. save inserts a style row and then a MyLocalWidget config that points at that row's id.
 * refresh sets counter inside a launched coroutine, so an update or save called straight after it
 * can still see the previous index.
 */
package app.widget7

import app.language.ui.insertAndReturnColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import app.compose.components.WidgetBackgroundSelector
import app.compose.components.WidgetForegroundSelector
import app.compose.components.WidgetPagerPreview as DigitalClockPreview // the style pager of widget previews
import kotlinx.coroutines.launch
import app.db.migration.WidgetRepository
import app.theme.WidgetSettingHandler
import app.widget.dao.ConfigDaoBase
import app.widget.dao.DigitalClockWidgetDao
import app.widget.data.DigitalClockWidgetDbData
import app.widget.data.MyLocalWidget
import app.widget3.WidgetViewModel
import device.state.AppGlobals
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.CoroutineScope

class DigitalClockWidgetHandler(widgetFamily: String, scope: CoroutineScope) :
    WidgetSettingHandler("digital-clock", widgetFamily, scope) {
    /**
     * This is Compose state, so changing it recomposes the preview with the new selection. It
     * starts at 0, the first of the two preview entries.
     */
    val counter = mutableIntStateOf(0)
    val store: DigitalClockWidgetDao = WidgetRepository.getInstance().database.digitalClockWidgetDao()
    private val configStore: ConfigDaoBase = WidgetRepository.getInstance().database.myLocalWidgetDao()

    @Composable
    override fun setting() {
        val configViewModel: WidgetViewModel = viewModel()
        // The text colour and background pickers, as the other widget setting pages show them.
        WidgetForegroundSelector(viewModel = configViewModel)
        WidgetBackgroundSelector(viewModel = configViewModel)
    }

    /**
     * The summary is the index as text, e.g. "1" when the second style is selected.
     */
    override fun getSummary(): String {
        return counter.intValue.toString()
    }

    @Composable
    override fun preview() {
        val configViewModel: WidgetViewModel = viewModel()

        val configState = configViewModel.combinedState.collectAsState().value
        val value by AppGlobals.getWidgetStore().dateState.collectAsStateWithLifecycle()
        // Both entries have id 0 and style indexes 0 and 1. The list is rebuilt whenever
        // widgetFamily or the date state changes.
        val list = remember(widgetFamily, value) {
            listOf(
                DigitalClockWidgetDbData(0, 0), DigitalClockWidgetDbData(0, 1)
            )
        }
        val current = counter.intValue
        // Selecting a style in the preview stores it as the current style
        DigitalClockPreview(widgetType, widgetFamily, configState, list, current) { counter.intValue = it }
    }

    override fun refresh(widgetId: Int, widgetData: ExploreItemData<*>) {
        // Reads the stored style on the handler's scope because query suspends; refresh itself
        // returns before the selection changes. A widget with no row keeps the current selection.
        scope.launch {
            store.query(widgetId)?.let { counter.intValue = it.theme }
        }
    }

    override suspend fun update(id: Int): Int {
        // The row for the given id is overwritten with the current index, and the id is returned
        // unchanged.
        val data = DigitalClockWidgetDbData(id, counter.intValue)
        store.update(data)
        return id
    }

    override suspend fun save(): Any? {
        // The new row starts with id 0. The Long that insert returns is narrowed to Int, then
        // stored as widgetDataId and passed to insertAndReturnColor, whose result save returns.
        val data = DigitalClockWidgetDbData(0, counter.intValue)
        val id = store.insert(data)
        val config = MyLocalWidget().also {
            it.widgetDataId = id.toInt()
            it.type = widgetType
            it.family = widgetFamily
        }
        return configStore.insertAndReturnColor(config, id.toInt())
    }
}
