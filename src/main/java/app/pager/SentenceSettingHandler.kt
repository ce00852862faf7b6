/*
 * Edits and stores the page choice for a medium sentence widget. selectedIndex holds that choice
 * and is shared by every method. preview lets the user change it by swiping a pager of sentence
 * pages. save writes it as a new sentence row and links a new local widget row to it. refresh
 * loads it from an existing row, and update writes it back to that row.
 */
package app.pager

import app.language.ui.insertAndReturnColor
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewmodel.compose.viewModel
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.widget.sentence.CommonSentenceWidget
import kotlinx.coroutines.CoroutineScope
import app.db.migration.WidgetRepository
import app.sentry.AppContextHolder
import app.widget.dao.SentenceDataSource
import app.widget.data.SentenceWidgetDbData
import app.widget.data.MyLocalWidget
import app.widget3.WidgetViewModel
import app.theme.WidgetSettingHandler
import app.compose.components.PagerPreview

class SentenceSettingHandler(scope: CoroutineScope) :
    WidgetSettingHandler("sentence", "medium", scope) {

    private val sentenceDao: SentenceDataSource =
        WidgetRepository.getInstance().db.sentenceWidgetDao()

    /**
     * Compose state that the preview pager both reads and writes; it is stored as the second field
     * of SentenceWidgetDbData, which the row exposes as theme.
     */
    @JvmField val selectedIndex: MutableIntState = mutableIntStateOf(0)

    override suspend fun save(): Int {
        // The first field is the row id; update passes the existing id there, while a new row
        // passes 0.
        val data = SentenceWidgetDbData(0, selectedIndex.intValue)
        // The value insert returns becomes the widget's data id, narrowed from Long with toInt.
        val index = sentenceDao.insert(data)
        return WidgetRepository.getInstance().db.myLocalWidgetDao().insertAndReturnColor(
            MyLocalWidget().also {
                it.widgetDataId = index.toInt()
                it.type = widgetType
                it.family = widgetFamily
            },
            index.toInt()
        )
    }

    override fun getSummary(): String {
        // The summary is only the index as text, so index 2 gives "2".
        return "${selectedIndex.intValue}"
    }

    @Composable
    override fun preview() {
        val titleList = viewModel<WidgetViewModel>().titleState.collectAsState()
        val widget = remember { CommonSentenceWidget(AppContextHolder.context) }
        var previewData by remember { mutableStateOf<List<Any>>(emptyList()) }
        // Rebuilds the preview pages whenever the collected sentence list changes
        LaunchedEffect(Unit) {
            snapshotFlow { titleList.value }.collect { titles ->
                previewData = widget.queryContent(titles)
            }
        }
        // The pager opens on the stored index, and its page count follows previewData, so it has 0
        // pages until the sentences arrive.
        val pagerState =
            rememberPagerState(selectedIndex.intValue) { previewData.size }
        // Blocks the write-back below until the first jump to the stored page. While the list is
        // empty, currentPage is 0, so a stored index of 3 would otherwise be overwritten with 0.
        var pagesReady by remember { mutableStateOf(false) }
        // Once the pages have loaded, the pager is moved to the stored selection.
        LaunchedEffect(previewData.isNotEmpty()) {
            if (previewData.isNotEmpty() && !pagesReady) {
                pagerState.scrollToPage(selectedIndex.intValue)
                pagesReady = true
            }
        }
        // After the pages are ready, each page the user settles on becomes the new selection.
        LaunchedEffect(pagerState.currentPage, pagesReady) {
            if (pagesReady) {
                selectedIndex.intValue = pagerState.currentPage
            }
        }
        // The empty setting composable is passed as the pager's extra content.
        PagerPreview(widgetFamily, pagerState, previewData) {
            setting()
        }
    }

    @Composable
    override fun setting() {
    }

    override fun refresh(widgetId: Int, widgetData: ExploreItemData<*>) {
        // If no row exists for the id, the current selection is left unchanged.
        val instance = sentenceDao.findById(widgetId)
        if (instance != null) {
            selectedIndex.intValue = instance.theme
        }
    }

    /**
     * widgetId is returned whether or not a row was found and updated.
     */
    override suspend fun update(widgetId: Int): Int {
        val instance = sentenceDao.findById(widgetId)
        if (instance != null) {
            sentenceDao.update(
                SentenceWidgetDbData(
                    instance.id,
                    selectedIndex.intValue
                )
            )
        }
        return widgetId
    }
}
