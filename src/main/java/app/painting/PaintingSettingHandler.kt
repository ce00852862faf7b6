/*
 * Keeps one painting widget's chosen style and its pager index in step, loads them from a stored
 * row or a default entry, previews sample styles per family, and writes the choice to the
 * database. The style and index are Compose state shared by both setters, so each setter also
 * updates the other. refresh fills that state, preview reads it, and save or update persists the
 * current style.
 */
package app.painting

import app.db.migration.WidgetRepository
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.user.UserSession
import app.compose.components.WidgetPagerPreview
import app.compose.components.RemoteViewContainer
import app.theme.WidgetSettingHandler
import app.ui.callbacks.UiLambda
import app.ui.helpers2.DialogHelper
import app.language.ui.UiHelpers
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.dao.PaintingWidgetDao
import app.widget.dao.PaintingWidgetDaoImpl
import app.widget.data.MyLocalWidget
import app.widget.data.PaintingWidgetDbData
import app.widget3.WidgetViewModel
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaintingSettingHandler(
    widgetFamily: String,
    coroutineScope: CoroutineScope
) : WidgetSettingHandler("painting", widgetFamily, coroutineScope) {

    /**
     * Each call below casts this to PaintingWidgetDaoImpl, so the repository must return that
     * class or the cast throws.
     */
    private val dao: PaintingWidgetDao =
        WidgetRepository.getInstance().database.paintingWidgetDao()
    /**
     * These hold their starting values until refresh or one of the setters runs.
     */
    private val selectedIndex = mutableIntStateOf(0)
    private val style = mutableStateOf("wooden")

    /**
     * If no row has this id, nothing is written and the id comes back unchanged. Otherwise the row
     * is replaced under the same id with the current style.
     */
    override suspend fun update(id: Int): Int {
        val paintingWidgetDbData = (dao as PaintingWidgetDaoImpl).findById(id) ?: return id
        (dao as PaintingWidgetDaoImpl).update(PaintingWidgetDbData(paintingWidgetDbData.id, style.value))
        return id
    }

    @Composable
    override fun preview() {
        val appearanceViewModel: WidgetViewModel = viewModel()
        val widgetSettings by appearanceViewModel.combinedState.collectAsState()
        // Keyed on widgetFamily, so the sample list is rebuilt only when the family changes.
        // Medium gets one sample, small two, and any other family two.
        val dataList = remember(widgetFamily) {
            when (widgetFamily) {
                "medium" -> {
                    listOf(PaintingWidgetDbData(0, "black").apply { selected = true })
                }

                "small" -> {
                    listOf(
                        PaintingWidgetDbData(0, "wooden").apply { selected = true },
                        PaintingWidgetDbData(0, "white").apply { selected = true }
                    )
                }

                else -> {
                    listOf(
                        PaintingWidgetDbData(0, "clear").apply { selected = true },
                        PaintingWidgetDbData(0, "golden").apply { selected = true }
                    )
                }
            }
        }
        // Medium has a single sample, so it is shown in one container instead of a pager.
        if (widgetFamily == "medium") {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                RemoteViewContainer(
                    widgetType,
                    widgetFamily,
                    dataList[0],
                    widgetSettings
                )
            }
        } else {
            WidgetPagerPreview(
                widgetType,
                widgetFamily,
                widgetSettings,
                dataList,
                selectedIndex.intValue,
                remember(this) {
                    UiLambda(this, 21) as (Int) -> Unit
                })
        }
    }

    override fun getSummary(): String {
        return style.value
    }

    @Composable
    override fun setting() {

    }

    /**
     * Only the session is refreshed; style and index stay as they are.
     */
    override fun onReset() {
        scope.launch {
            UserSession.refresh()
        }
    }

    /**
     * A stored row's style is applied first. For id -1 the default entry then decides: an empty or
     * missing pattern selects index 0, giving the family's first style (small gives "wooden"), and
     * any other pattern is applied as the style.
     */
    override fun refresh(widgetId: Int, widgetData: ExploreItemData<*>) {
        val paintingWidgetDbData = (dao as PaintingWidgetDaoImpl).findById(widgetId)
        if (paintingWidgetDbData != null) {
            setStyle(paintingWidgetDbData.style)
        }
        if (widgetId == -1) {
            // A null entry or pattern becomes an empty string and is treated as no pattern.
            val entry = widgetData.entry as ExploreItemDefaultEntry?
            val pattern = entry?.pattern.orEmpty()
            if (pattern.isEmpty()) {
                setSelectedIndex(0)
            } else {
                setStyle(pattern)
            }
        }
    }

    fun setStyle(style: String) {
        this.style.value = style
        // Only small "white" and large "golden" map to index 1. Every other case, medium included,
        // maps to 0, so large with "golden" gives 1 and medium with "black" gives 0.
        val index = when (widgetFamily) {
            "small" -> if (style == "white") 1 else 0
            "large" -> if (style == "golden") 1 else 0
            else -> 0
        }
        selectedIndex.intValue = index
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex.intValue = index
        // Families other than small, large and medium keep their style and change only the index.
        when (widgetFamily) {
            "small" -> style.value = if (index == 0) "wooden" else "white"
            "large" -> style.value = if (index == 0) "clear" else "golden"
            "medium" -> style.value = "black"
        }
    }

    override suspend fun save(): Any? {
        // The new row's id links the local widget record below to this style row.
        val id = (dao as PaintingWidgetDaoImpl).insert(PaintingWidgetDbData(0, style.value)).toInt()
        val localWidgetDaoImpl =
            WidgetRepository.getInstance()
                .database.myLocalWidgetDao()
        val widgetConfig = MyLocalWidget().also {
            it.widgetDataId = id
            it.type = widgetType
            it.family = widgetFamily
        }
        // Whatever the helper returns becomes the result of save.
        return UiHelpers.insertAndReturnColor(localWidgetDaoImpl, widgetConfig, id)
    }
}
