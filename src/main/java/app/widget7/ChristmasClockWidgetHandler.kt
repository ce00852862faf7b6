/*
 * Setting handler for the "christmas-clock" widget type, which has no options to edit. Its preview
 * shows the widget as it will appear, redrawn from the current appearance state and the global
 * date. Its save step writes a widget row first, then a local-widget record tied to that row's id.
 * Setting and refresh do nothing, and update returns the id it is given.
 */
package app.widget7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.components.RemoteViewContainer as ChristmasClock // the preview is the widget itself, rendered with the current date
import app.db.migration.WidgetRepository
import app.theme.WidgetSettingHandler
import app.widget.dao.NormalWidgetDao
import app.widget.data.MyLocalWidget
import app.widget.data.NormalWidgetDbData
import app.language.ui.insertAndReturnColor
import app.widget3.WidgetViewModel
import device.state.AppGlobals
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.CoroutineScope

class ChristmasClockWidgetHandler(
    widgetFamily: String,
    scope: CoroutineScope
) : WidgetSettingHandler("christmas-clock", widgetFamily, scope) {

    /**
     * The DAO is fetched from the repository singleton when the handler is constructed, so that
     * singleton's database must be ready by then.
     */
    private val repository: NormalWidgetDao = WidgetRepository.getInstance().database.normalWidgetDao()

    @Composable
    override fun setting() {
        // 不需要配置界面
    }

    @Composable
    override fun preview() {
        val viewModel: WidgetViewModel = viewModel()
        // Both states are collected, so the preview recomposes whenever the appearance or the date
        // changes; the date is collected only while the lifecycle is at least STARTED.
        val appearance by viewModel.combinedState.collectAsState()
        val time by AppGlobals.getWidgetStore().dateState.collectAsStateWithLifecycle()
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            ChristmasClock(widgetType, widgetFamily, time, appearance)
        }
    }

    override fun refresh(id: Int, widgetData: ExploreItemData<*>) {
        // 不需要配置，无需刷新
    }

    /**
     * Order matters here: the widget row must be inserted first, because the id it returns becomes
     * widgetDataId, which links the local settings record to that row.
     */
    override suspend fun save(): Any? {
        val widget = NormalWidgetDbData(family = widgetFamily, type = widgetType)
        val rowId = repository.insert(widget)

        val configRepository = WidgetRepository.instance.database.myLocalWidgetDao()
        val settings = MyLocalWidget()
        val widgetId = rowId.toInt()
        settings.widgetDataId = widgetId
        settings.type = widgetType
        settings.family = widgetFamily
        // The result of save is whatever insertAndReturnColor returns for the settings and the new
        // id.
        return configRepository.insertAndReturnColor(settings, widgetId)
    }

    override suspend fun update(id: Int) = id
}
