/*
 * Keeps the theme choice for a word widget's settings screen and writes it to the database. The
 * selected index lives in themeIndex. refresh loads it from the stored row, or, for id -1, from
 * the explore entry's pattern. The preview pager writes it back through onThemeChanged. save
 * inserts a new row and a MyLocalWidget record that points to it, while update rewrites an
 * existing row. Calling refresh before preview or save makes both start from the stored or default
 * theme instead of 0.
 */
package app.ui.word

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.components.WidgetPagerPreview
import app.compose.components.BoxSettingCustomHorizontalItem
import app.db.migration.WidgetRepository
import app.explore.actions.ExploreDataHolder
import app.widget.dao.WordWidgetDao
import app.folder.compose.WidgetAction
import app.language.ui.UiHelpers
import app.theme.WidgetSettingHandler
import app.widget.data.MyLocalWidget
import app.widget.data.WordWidgetDbData
import app.widget3.WidgetViewModel
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.data.Word
import kotlinx.coroutines.CoroutineScope

class WordSettingHandler(
    widgetFamily: String,
    scope: CoroutineScope,
) : WidgetSettingHandler(widgetType = "word", widgetFamily, scope) {

    /**
     * This is the DAO for word widget rows, taken from the shared repository database and cast to
     * WordWidgetDao.
     */
    private val itemStore = WidgetRepository.instanceLazy.db.wordWidgetDao() as WordWidgetDao

    /**
     * The theme index is held in Compose state, so the preview recomposes when it changes. 0 is
     * used until refresh or the pager sets it.
     */
    internal val themeIndex = mutableIntStateOf(0)

    /**
     * The summary is the bare index as text, for example "1" after a DARK default.
     */
    override fun getSummary(): String {
        return themeIndex.intValue.toString()
    }

    /**
     * The stored row is looked up first. If none is found, themeIndex keeps whatever value it
     * already had.
     */
    override fun refresh(appWidgetId: Int, widgetData: ExploreItemData<*>) {
        itemStore.findById(appWidgetId)?.let {
            themeIndex.intValue = it.theme
        }
        // This check runs after the lookup, so for id -1 the pattern wins: LIGHT gives 0 and DARK
        // gives 1. Any other pattern, or a missing entry, leaves the index unchanged.
        if (appWidgetId == -1) {
            val entry = ExploreDataHolder.getInstance().findItem(widgetType, widgetFamily,
                "")?.entry
            val pattern = entry?.pattern
            when {
                "LIGHT" == pattern -> {
                    themeIndex.intValue = 0
                }

                "DARK" == pattern -> {
                    themeIndex.intValue = 1
                }

                else -> {
                }
            }
        }
    }

    @Composable
    override fun preview() {
        // The two sample rows carry themes 0 and 1, one per pager page. They are remembered so
        // recomposition does not rebuild the list.
        val samples = remember {
            listOf(WordWidgetDbData(0, 0), WordWidgetDbData(0, 1))
        }
        val uiState by viewModel<WidgetViewModel>().combinedState.collectAsState()
        WidgetPagerPreview(
            widgetType = widgetType,
            widgetFamily = widgetFamily,
            widgetAppearance = uiState,
            data = samples,
            initialPage = themeIndex.intValue,
            onThemeChanged = remember(this) {
                { index: Int ->
                    themeIndex.intValue = index
                }
            },
        )
    }

    /**
     * The new row's id, narrowed from the insert's Long result, becomes the MyLocalWidget's
     * widgetDataId. That id is also passed separately to UiHelpers.insertAndReturnColor, whose
     * result is returned.
     */
    override suspend fun save(): Int {
        val id = itemStore.insert(WordWidgetDbData(0, themeIndex.intValue)).toInt()
        return UiHelpers.insertAndReturnColor(
            WidgetRepository.instanceLazy.db.myLocalWidgetDao(),
            MyLocalWidget().apply {
                widgetDataId = id
                type = widgetType
                family = widgetFamily
            },
            id,
        )
    }

    /**
     * The matched row is rewritten with its own id and the current theme. If no row matches,
     * nothing is written, but appWidgetId is still returned.
     */
    override suspend fun update(appWidgetId: Int): Int {
        itemStore.findById(appWidgetId)?.let {
            itemStore
                .update(
                    WordWidgetDbData(
                        it.id,
                        themeIndex.intValue,
                    ),
                )
        }
        return appWidgetId
    }

    @Composable
    override fun setting() {
        val context = LocalContext.current
        // The click lambda is remembered per context, so it stays the same object across
        // recompositions. A tap runs WidgetAction with 19 in that context.
        BoxSettingCustomHorizontalItem(
            modifier = Modifier.clickable(onClick = remember(context) { { WidgetAction(context, 19).invoke() } }),
            iconResId = R.drawable.square_font_large,
            title = stringResource(id = R.string.widget_preview),
            block = BoxSettingItemLambda,
        )
    }

    /**
     * This is a fixed Word with an empty first field and set English sample text.
     */
    companion object {
        val sampleWord = Word(
            "",
            "illustrate",
            "英 /ˈɪləstreɪt/",
            "vt.说明; (用示例、图画等)解释; 显示…存在; 加插图于; 表明…真实; 给(书等)",
            "The incident illustrates the need for better all kinds of security measures.",
        )
    }
}
