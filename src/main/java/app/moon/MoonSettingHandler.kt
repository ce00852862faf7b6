/*
 * Backs the moon widget's settings screen around one boolean, checkedState, which the code stores
 * as showCalendar. refresh loads the flag from the moon widget DAO by id, setting and preview
 * render it, and save and update persist it. save first inserts a new MoonWidgetDbData row, then a
 * MyLocalWidget that links the new row's id to the widget type and family. update only rewrites a
 * row that already exists. The switch in setting is wired through MoonSwitchViewFactory, which
 * creates the view and copies checkedState into it.
 */
package app.moon

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.language.ui.UiHelpers
import app.widget.dao.MoonWidgetDaoImpl
import app.ui.helpers2.DialogHelper
import app.widget.data.MyLocalWidget
import app.language.ui.insertAndReturnColor
import app.widget.data.MoonWidgetDbData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.view.BoxSwitchView
import kotlinx.coroutines.CoroutineScope
import app.compose.components.RemoteViewContainer
import app.db.migration.WidgetRepository
import app.theme.WidgetSettingHandler
import app.widget3.WidgetViewModel

class MoonSettingHandler(
    widgetFamily: String,
    scope: CoroutineScope,
) : WidgetSettingHandler("moon", widgetFamily, scope) {

    /**
     * As Compose state, changes to this flag recompose setting and preview. It stays false until
     * refresh finds a stored row.
     */
    val checkedState = mutableStateOf(false)

    /**
     * Assigned once in init from the shared WidgetRepository database.
     */
    val settingStore: MoonWidgetDaoImpl

    init {
        val repositoryHolder = WidgetRepository.getInstance()
        settingStore = repositoryHolder.database.moonWidgetDao()
    }

    /**
     * If no row matches appWidgetId, checkedState keeps its current value.
     */
    override fun refresh(appWidgetId: Int, widgetData: ExploreItemData<*>) {
        (settingStore as MoonWidgetDaoImpl).findById(appWidgetId)?.apply {
            checkedState.value = showCalendar
        }
    }

    /**
     * The row is inserted with id 0 and its generated id comes back as newId. That id is narrowed
     * with toInt and becomes widgetDataId on the linking MyLocalWidget record.
     */
    override suspend fun save(): Int {
        val newId = (settingStore as MoonWidgetDaoImpl).insert(
            MoonWidgetDbData(0, checkedState.value)
        )
        val repositoryHolder = WidgetRepository.getInstance()
        val configDao = repositoryHolder.database.myLocalWidgetDao()
        val widgetId = newId.toInt()
        val settings = MyLocalWidget().apply {
            widgetDataId = widgetId
            type = widgetType
            family = widgetFamily
        }
        // The returned Int comes straight from insertAndReturnColor, which receives the new
        // settings record and the moon row id.
        return configDao.insertAndReturnColor(settings, widgetId)
    }

    override suspend fun update(appWidgetId: Int): Int {
        val dao = settingStore as MoonWidgetDaoImpl
        // A missing row means nothing is written, yet appWidgetId is still returned unchanged.
        dao.findById(appWidgetId)?.apply {
            dao.update(
                MoonWidgetDbData(id, checkedState.value)
            )
        }
        return appWidgetId
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun setting() {
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = 2131887436),
                modifier = Modifier.align(Alignment.CenterStart),
                fontSize = 16.sp,
                color = colorResource(id = 2131099989),
            )

            // factory and update are remembered per handler, so the same function instances
            // survive recomposition. They are cast to the function types AndroidView expects.
            AndroidView(
                modifier = Modifier
                    .size(48.dp, 24.dp)
                    .align(Alignment.CenterEnd),
                factory = remember(this@MoonSettingHandler) {
                    MoonSwitchViewFactory(this@MoonSettingHandler, 0)
                } as (Context) -> BoxSwitchView,
                update = remember(this@MoonSettingHandler) {
                    MoonSwitchViewFactory(this@MoonSettingHandler, 1)
                } as (BoxSwitchView) -> Unit,
            )
        }
    }

    @Composable
    override fun preview() {
        // combinedState is collected so the preview recomposes when the view model changes.
        val viewModel = viewModel<WidgetViewModel>()
        val state = viewModel.combinedState.collectAsState()
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The preview builds an unsaved MoonWidgetDbData with id 0 from the current flag, so
            // toggling the switch updates the preview before anything is stored.
            RemoteViewContainer(
                widgetType,
                widgetFamily,
                MoonWidgetDbData(0, checkedState.value),
                state.value,
            )
        }
    }
}
