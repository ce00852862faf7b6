/*
 * Keeps the editable values of one widget's setting screen in MutableStateFlows, each paired with
 * a read-only view, and writes them to the database. saveWidget inserts a new ZalbeNiaDbData row
 * and a MyLocalWidget entry that points at it; update rewrites the row found at the current index.
 * Both methods map the same states to the same columns. updateWidgetData retargets the screen and,
 * for a stored widget, lets the package-level loader refill the states.
 */
package app.widget5

import androidx.compose.ui.graphics.ImageBitmap

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import io.belvinor.android.box.data.ExploreItemData

import app.explore3.mapped as mapState
import app.ui.helpers2.DialogHelper
import app.db.migration.WidgetRepository
import app.widget.data.MyLocalWidget
import app.widget.data.ZalbeNiaDbData
import app.widget.sign.RefreshScheduler
import signhelper.SignWidgetRenderHelper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RenleVelSettingViewModel(
    widgetData: ExploreItemData<*>,
    widgetIndex: Int,
    defaultTitle: String,
) : ViewModel() {

    /**
     * The item being configured; saveWidget copies its name, type and family into the new rows.
     */
    val widgetDataState = MutableStateFlow(widgetData)

    val widgetDataHolder = widgetDataState.asStateFlow()

    val widgetIndexState = MutableStateFlow(widgetIndex)
    val widgetIndexHolder = widgetIndexState.asStateFlow()
    val exploreWidgetDao = WidgetRepository.getInstance().appDb.zalbeNiaDao()

    val styleState = MutableStateFlow(0)
    val styleHolder = styleState.asStateFlow()

    val countState = MutableStateFlow(0)
    val countHolder = countState.asStateFlow()

    val titleState = MutableStateFlow(defaultTitle)
    val titleHolder = titleState.asStateFlow()

    /**
     * Starts at 10 and is stored as the row's target.
     */
    val refreshCountState = MutableStateFlow(10)
    val refreshCountHolder = refreshCountState.asStateFlow()

    val selectedIndexState = MutableStateFlow(0)
    val selectedIndexHolder = selectedIndexState.asStateFlow()

    val savingState = mutableStateOf(false)
    val loadingState = mutableStateOf(false)

    /**
     * Derived from the widget index: true when the screen edits a stored widget (index -1 is a new one).
     */
    val widgetKey = widgetIndexHolder.mapState { it >= 0 }

    val pagerState = mutableStateOf<List<ImageBitmap>>(emptyList())

    val timeState = MutableStateFlow(0L)
    val timeHolder = timeState.asStateFlow()

    val durationState = MutableStateFlow(0L)
    val durationHolder = durationState.asStateFlow()
    val flagState = MutableStateFlow(0)
    val flagHolder = flagState.asStateFlow()

    /**
     * Created only on first use, which is the first saveWidget call.
     */
    val widgetFlow = lazy { RefreshScheduler() }

    /** Brings a stored row past its reset time into its new period before the screen shows it. */
    val signHelper = SignWidgetRenderHelper()

    fun saveWidget(): Int {
        val db = WidgetRepository.getInstance().appDb
        val name = widgetDataHolder.value.name
        val type = widgetDataHolder.value.widgetType
        val family = widgetDataHolder.value.widgetFamily
        val count = countHolder.value
        val style = styleHolder.value
        val title = titleHolder.value
        val selected = selectedIndexHolder.value
        val refreshCount = refreshCountHolder.value
        // An id of 0 leaves the key to the database. The mapping crosses names: countHolder goes
        // to selectedStyle and styleHolder to repeatMode, and update repeats this, so a change to
        // one must be mirrored in the other.
        val data = ZalbeNiaDbData(
            id = 0,
            family = family,
            type = type,
            name = name,
            selectedStyle = count,
            repeatMode = style,
            title = title,
            target = refreshCount,
            signedDays = selected,
            nextResetTimeInMilliseconds = widgetFlow.value.getNextPeriodMillis(styleHolder.value)
        )
        // The id returned by the DAO is narrowed to Int and becomes the local entry's
        // widgetDataId, linking the two rows; saveWidget also returns it.
        val insert = exploreWidgetDao.insert(data).toInt()
        db.myLocalWidgetDao().insert(MyLocalWidget().apply {
            this.widgetDataId = insert
            this.type = widgetDataHolder.value.widgetType
            this.family = widgetDataHolder.value.widgetFamily
        })
        return insert
    }

    fun setSelectedIndex(checkedIndex: Int) {
        selectedIndexState.update { checkedIndex }
    }

    fun setRefreshCount(count: Int) {
        refreshCountState.update { count }
    }

    /**
     * Points the screen at another widget: its item and its row index (-1 for a new one); a stored
     * widget's row then fills the states (WidgetDataUpdater's loader).
     */
    fun updateWidgetData(widgetData: ExploreItemData<*>, widgetIndex: Int) {
        widgetDataState.update { widgetData }
        widgetIndexState.update { widgetIndex }
        // Only a non-negative index has a stored row to load; for -1 the current state values stay
        // as they are. The qualified name calls the package-level function and passes it this view
        // model.
        if (widgetIndex >= 0) app.widget5.updateWidgetData(this)
    }

    /**
     * Loads the row at the current index and writes back a copy with the five edited fields; copy
     * keeps every other column, including nextResetTimeInMilliseconds. If no row is found, nothing
     * is written, but the index is still returned.
     */
    fun update(): Int {
        val db = WidgetRepository.getInstance().appDb
        val index = widgetIndexHolder.value
        val zalbeNia = exploreWidgetDao.loadZalbeNia(index)
        zalbeNia?.let {
            exploreWidgetDao.update(
                it.copy(
                    selectedStyle = countHolder.value,
                    repeatMode = styleHolder.value,
                    title = titleHolder.value,
                    target = refreshCountHolder.value,
                    signedDays = selectedIndexHolder.value
                )
            )
        }
        return widgetIndexHolder.value
    }
}
