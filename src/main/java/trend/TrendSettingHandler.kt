/*
 * Manages a widget registered with the base handler as "trend" and "medium", whose only option is
 * a light or dark style held in patternState. The preview pages through one sample per style. save
 * inserts a trend row and registers a local widget pointing at it. update rewrites the style of an
 * existing row. refresh loads the style from a stored row or, for position -1, from the entry's
 * default pattern.
 */
package trend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel

import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry

import app.fliptime.UiActionHandler
import app.compose.components.WidgetPagerPreview
import app.language.ui.insertAndReturnColor
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.dao.TrendWidgetDao
import app.widget.data.MyLocalWidget
import app.widget.data.TrendWidgetDbData
import app.ui.helpers2.DialogHelper
import app.db.migration.WidgetRepository
import app.theme.WidgetSettingHandler
import app.widget3.WidgetViewModel

import kotlinx.coroutines.CoroutineScope

class TrendSettingHandler(scope: CoroutineScope) : WidgetSettingHandler(
    "trend",
    "medium",
    scope
) {

    @JvmField
    val dao: TrendWidgetDao = WidgetRepository.getInstance().db.trendWidgetDao()

    @JvmField
    val patternState = mutableStateOf("light")

    init {
        WidgetRepository.instance
    }

    @Composable
    override fun preview() {
        val sampleItems = remember {
            listOf<TrendWidgetDbData>(
                TrendWidgetDbData(0, "light", "weibo"),
                TrendWidgetDbData(0, "dark", "weibo")
            )
        }
        val viewModel = viewModel<WidgetViewModel>()
        val widgetState by viewModel.combinedState.collectAsState()
        // Page indexes follow the order of sampleItems: "dark" opens page 1, while "light" or any
        // unknown style opens page 0.
        val initialPage = when (patternState.value) {
            "light" -> 0
            "dark" -> 1
            else -> 0
        }
        // Keyed on this handler, so the same callback object is kept across recompositions.
        val toggleTheme = remember(this) {
            UiActionHandler(this, 1)
        }
        WidgetPagerPreview(
            widgetType,
            widgetFamily,
            widgetState,
            sampleItems,
            initialPage
        ) { toggleTheme(it) }
    }

    @Composable
    override fun setting() {
    }

    /**
     * Inserts a new row with id 0 and source "weibo". The row id returned by insert, narrowed to
     * Int, becomes the local widget row's data id and is also passed to insertAndReturnColor.
     */
    override suspend fun save(): Int =
        dao.insert(TrendWidgetDbData(0, patternState.value, "weibo"))
            .toInt().let {
                // The cast below requires this DAO to be a LocalWidgetDaoImpl, otherwise
                // ClassCastException is thrown.
                val configDao = WidgetRepository.getInstance().db.myLocalWidgetDao()
                insertAndReturnColor(
                    configDao as LocalWidgetDaoImpl,
                    MyLocalWidget().apply {
                        this.widgetDataId = it
                        this.type = this@TrendSettingHandler.widgetType
                        this.family = this@TrendSettingHandler.widgetFamily
                    },
                    it
                )
            }

    override suspend fun update(position: Int): Int =
        dao.findById(position)?.copy(style = patternState.value)?.let {
            dao.update(it)
        }.run { position }

    override fun refresh(position: Int, data: ExploreItemData<*>) {
        val item = dao.findById(position)
        if (item != null) {
            patternState.value = item.style
        }
        // This runs after the stored lookup, so for -1 the entry's pattern replaces any stored
        // style. A null entry or an empty pattern gives "light", and an entry of another type
        // makes the cast throw.
        if (position == -1) {
            patternState.value =
                (data.entry as ExploreItemDefaultEntry?)?.pattern?.takeIf { it.isNotEmpty() }
                    ?: "light"
        }
    }

    override fun getSummary(): String = patternState.value
}
