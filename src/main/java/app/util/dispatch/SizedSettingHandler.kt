package app.util.dispatch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.components.CircleColorSelectorItem
import app.compose.components.SettingContainer.Companion.SettingSection
import app.compose.components.WidgetBackgroundSelector
import app.compose.components.WidgetForegroundSelector
import app.compose.components.WidgetPagerPreview
import app.db.migration.WidgetRepository
import app.language.ui.insertAndReturnColor
import app.theme.WidgetSettingHandler
import app.widget.dao.CalendarWidgetDao
import app.widget.data.CalendarWidgetDbData
import app.widget.data.MyLocalWidget
import app.widget3.WidgetViewModel
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.CoroutineScope

/**
 * The setting handler of the calendar widget ("calendar", CommonCalendar2x2Widget), registered per
 * size: the widget draws its face from a CalendarWidgetDbData row (createCalendarView's cell style:
 * 0 the lunar face with the moon, 1 the month face; theme 0 or 1 the text colours), which nothing
 * else writes. The face is picked in the preview pager (IndexedInvoker 0 -> [handleFirst]), the
 * theme in the colour row (IndexedInvoker 1 -> [handleOther]); save/update store the row.
 */
class SizedSettingHandler(widgetFamily: String, scope: CoroutineScope) :
    WidgetSettingHandler("calendar", widgetFamily, scope), IndexOwner {

    val style = mutableIntStateOf(0)
    val theme = mutableIntStateOf(0)

    private val store: CalendarWidgetDao = WidgetRepository.getInstance().calendarWidgetDao

    override fun handleFirst(value: Int) {
        style.intValue = value
    }

    override fun handleOther(value: Int) {
        theme.intValue = value
    }

    @Composable
    override fun setting() {
        val onTheme = remember(this) { IndexedInvoker(this, 1) }
        // The two themes, shown by the text colour each gives the face (createCalendarView).
        val themeColors = listOf(colorResource(2131099769), colorResource(2131099770))
        SettingSection(Modifier, R.string.cpt_common_style) {
            Row(Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                themeColors.forEachIndexed { index, color ->
                    CircleColorSelectorItem(
                        Modifier.clickable { onTheme.invoke(index) },
                        color,
                        color,
                        index == theme.intValue,
                    )
                }
            }
        }
        val configViewModel: WidgetViewModel = viewModel()
        WidgetForegroundSelector(viewModel = configViewModel)
        WidgetBackgroundSelector(viewModel = configViewModel)
    }

    @Composable
    override fun preview() {
        val configViewModel: WidgetViewModel = viewModel()
        val configState = configViewModel.combinedState.collectAsState().value
        val currentTheme = theme.intValue
        val faces = remember(currentTheme) {
            listOf(CalendarWidgetDbData(0, currentTheme, 0), CalendarWidgetDbData(0, currentTheme, 1))
        }
        val onStyle = remember(this) { IndexedInvoker(this, 0) }
        WidgetPagerPreview(widgetType, widgetFamily, configState, faces, style.intValue) { onStyle.invoke(it) }
    }

    override fun refresh(widgetId: Int, widgetData: ExploreItemData<*>) {
        store.findById(widgetId)?.let {
            theme.intValue = it.theme
            style.intValue = it.style
        }
    }

    override suspend fun update(widgetId: Int): Int {
        // A widget with no stored row keeps none; the id is handed back either way.
        if (store.findById(widgetId) != null) {
            store.update(CalendarWidgetDbData(widgetId, theme.intValue, style.intValue))
        }
        return widgetId
    }

    override suspend fun save(): Any? {
        // The row gets its id from the insert; that id links the "my widgets" entry to it.
        val id = store.insert(CalendarWidgetDbData(0, theme.intValue, style.intValue)).toInt()
        val config = MyLocalWidget().also {
            it.widgetDataId = id
            it.type = widgetType
            it.family = widgetFamily
        }
        return WidgetRepository.getInstance().database.myLocalWidgetDao().insertAndReturnColor(config, id)
    }
}
