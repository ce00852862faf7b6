/*
 * Handles the christmasSystemInfo widget for the base setting handler. Saving writes a normal
 * widget row first. It then writes a MyLocalWidget entry that points at the new row's id and
 * returns whatever UiHelpers.insertAndReturnColor yields for that entry. The preview draws the
 * widget through RemoteViewContainer, using the shared WidgetViewModel's combined state. Updating,
 * the settings UI and refreshing add no behaviour of their own.
 */
package sysinfo.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.db.migration.WidgetRepository
import app.widget.data.MyLocalWidget
import app.widget.data.NormalWidgetDbData
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.CoroutineScope
import app.compose.components.RemoteViewContainer
import app.theme.WidgetSettingHandler
import app.language.ui.UiHelpers
import app.widget3.WidgetViewModel

class ChristmasSystemInfoSettingHandler(
    widgetFamily: String,
    scope: CoroutineScope,
) : WidgetSettingHandler("christmasSystemInfo", widgetFamily, scope) {

    private val widgetDao = WidgetRepository.getInstance().database.normalWidgetDao()

    override suspend fun save(): Int {
        // The DAO returns the new row id as a Long. It is narrowed to Int so the display entry
        // below can point back at it through widgetDataId.
        val id = widgetDao.insert(NormalWidgetDbData(family = widgetFamily, type = widgetType)).toInt()
        val displayNameDao = WidgetRepository.getInstance().database.myLocalWidgetDao()
        val displayName = MyLocalWidget()
        displayName.widgetDataId = id
        displayName.type = widgetType
        displayName.family = widgetFamily
        // The new row id is passed along with the filled-in entry, and save's result is whatever
        // this helper returns.
        return UiHelpers.insertAndReturnColor(displayNameDao, displayName, id)
    }

    /**
     * Nothing is written on update, so the id passed in comes back unchanged.
     */
    override suspend fun update(id: Int): Int = id

    @Composable
    override fun preview() {
        val vm = viewModel<WidgetViewModel>()
        // Collecting as state makes the preview recompose each time combinedState emits a new
        // value.
        val state = vm.combinedState.collectAsState()
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // A default-built NormalWidgetDbData is passed, so the preview does not depend on any
            // saved row.
            RemoteViewContainer(
                widgetType,
                widgetFamily,
                NormalWidgetDbData(),
                state.value,
            )
        }
    }

    @Composable
    override fun setting() {
    }

    override fun refresh(id: Int, widgetData: ExploreItemData<*>) {
    }
}
