/*
 * Holds the selected theme index for the "alive" widget as Compose state. The summary and the
 * pager preview read that index, and the preview's callback changes it. refresh loads the index
 * from the DAO entry, save inserts a new entry and registers a MyLocalWidget pointing at it, and
 * update rewrites an existing entry. Adding a widget first goes through a location-permission
 * dialog: canAddWidget returns false and hands startToAddWidget to the dialog helper, wrapped in
 * an IndexedUnitTask.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.events.WidgetTrackable
import app.compose.components.WidgetPagerPreview
import app.db.migration.WidgetRepository
import app.ui.helpers2.DialogHelper
import kotlinx.coroutines.CoroutineScope
import app.action.IndexedUnitTask
import app.theme.WidgetSettingHandler
import app.widget.dao.AliveWidgetDao
import app.widget.data.AliveWidgetDbData
import app.widget.data.MyLocalWidget
import app.language.ui.insertAndReturnColor
import app.widget3.WidgetViewModel
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData

class AliveSettingHandler(widgetFamily: String, scope: CoroutineScope) :
    WidgetSettingHandler("alive", widgetFamily, scope) {

    private val entryDao: AliveWidgetDao = WidgetRepository.getInstance().database.aliveWidgetDao()

    /**
     * Starts at 0 and is shared by getSummary, preview, refresh, save and update, so a refresh
     * before saving carries the stored theme over.
     */
    private val selectedValue = mutableIntStateOf(0)

    override fun getSummary(): String = "${selectedValue.intValue}"

    override fun WidgetTrackable.canAddWidget(startToAddWidget: () -> Unit): Boolean {
        // The receiver is cast both to FragmentActivity and to Context, so a receiver that is not
        // both throws ClassCastException.
        val activity = this as FragmentActivity
        val toastText = (this as Context).getString(R.string.need_location_permission)
        DialogHelper.requestLocationForWidget(
            activity,
            toastText,
            "，我们能够为您呈现与当前环境和条件最相关的数据。",
            IndexedUnitTask(startToAddWidget, 11)
        )
        // Returning false means the caller does not start adding here; startToAddWidget stays with
        // the dialog helper.
        return false
    }

    @Composable
    override fun setting() {
    }

    @Composable
    override fun preview() {
        val viewModel = viewModel<WidgetViewModel>()
        val state by viewModel.combinedState.collectAsState()
        // Two preview entries with theme 0 and theme 1, remembered so the list survives
        // recomposition.
        val themes = remember {
            listOf(
                AliveWidgetDbData(0, 0),
                AliveWidgetDbData(0, 1),
            )
        }
        WidgetPagerPreview(
            widgetType,
            widgetFamily,
            state,
            themes,
            selectedValue.intValue
        ) {
            selectedValue.intValue = it
        }
    }

    override fun refresh(id: Int, widgetData: ExploreItemData<*>) {
        // An unknown id leaves the current selection unchanged.
        entryDao.getById(id)?.also {
            selectedValue.intValue = it.theme
        }
    }

    override suspend fun save(): Any {
        // Inserting with id 0 yields the new row id, which becomes both widgetDataId and the
        // second argument below.
        val newId = entryDao.insert(AliveWidgetDbData(0, selectedValue.intValue)).toInt()
        val configDao = WidgetRepository.getInstance().database.myLocalWidgetDao()
        return configDao.insertAndReturnColor(
            MyLocalWidget().apply {
                widgetDataId = newId
                type = widgetType
                family = widgetFamily
            },
            newId
        )
    }

    override suspend fun update(id: Int): Any {
        // Nothing is written when no entry has this id, yet the id is still returned.
        entryDao.getById(id)?.also {
            entryDao.update(AliveWidgetDbData(it.id, selectedValue.intValue))
        }
        return id
    }
}
