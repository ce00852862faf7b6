/*
 * Handles a skyline clock widget that has no options of its own. Its setting page draws nothing,
 * refresh does nothing, and update only hands back the id it receives. The preview renders the
 * widget itself through RemoteViewContainer, using the shared date state and the view model's
 * combined state, centred across the full width. save stores only the family and type in a new
 * row, then inserts a MyLocalWidget config that points at that row.
 */
package app.widget7

import app.language.ui.insertAndReturnColor
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import app.compose.components.RemoteViewContainer as SkylineClockPreview // the preview is the widget itself, rendered with the current date
import app.db.migration.WidgetRepository
import app.widget.dao.NormalWidgetDao
import app.widget.data.MyLocalWidget
import app.widget.data.NormalWidgetDbData
import app.widget3.WidgetViewModel
import app.theme.WidgetSettingHandler
import device.state.AppGlobals
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.CoroutineScope

class SkylineClockWidgetHandler(widgetFamily: String, scope: CoroutineScope) :
    WidgetSettingHandler("skyline-clock", widgetFamily, scope) {
    private val store: NormalWidgetDao = WidgetRepository.getInstance().database.normalWidgetDao()

    @Composable
    override fun setting() {
    }

    @Composable
    override fun preview() {
        val configViewModel: WidgetViewModel = viewModel()

        val configState = configViewModel.combinedState.collectAsState().value
        // The preview recomposes when the date changes, but only while the lifecycle is at least
        // started.
        val value by AppGlobals.getWidgetStore().dateState.collectAsStateWithLifecycle()
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            SkylineClockPreview(widgetType, widgetFamily, value, configState)
        }
    }

    override fun refresh(widgetId: Int, widgetData: ExploreItemData<*>) {
    }

    override suspend fun update(id: Int): Int {
        // Nothing is stored per widget, so there is nothing to rewrite here.
        return id
    }

    override suspend fun save(): Any? {
        // The row carries no settings beyond the widget's family and type.
        val data = NormalWidgetDbData(family = widgetFamily, type = widgetType)
        val id = store.insert(

            data
        )
        // The id from insert is narrowed to Int for both widgetDataId and the second argument, so
        // a value above Int.MAX_VALUE would wrap. The result of insertAndReturnColor is what save
        // returns.
        return WidgetRepository.getInstance().database.myLocalWidgetDao().insertAndReturnColor(MyLocalWidget().also {
            it.widgetDataId = id.toInt()
            it.type = widgetType
            it.family = widgetFamily
        }, id.toInt())
    }

}
