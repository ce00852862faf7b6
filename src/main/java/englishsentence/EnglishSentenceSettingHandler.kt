/*
 * Manages the setting screen of the medium english-sentence widget around a single selectedIndex
 * state kept in the sentence widget table. save inserts a new sentence row and registers a
 * MyLocalWidget pointing at that row's id. update rewrites the row of an existing widget, and
 * refresh loads the stored theme back into selectedIndex. preview renders a remote view from
 * default data and the view model's appearance, and setting shows a clickable row that runs a
 * navigation action.
 */
package englishsentence

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.widget.data.EnglishSentenceWidgetDbData
import app.widget.data.MyLocalWidget
import app.widget3.WidgetViewModel
import app.compose.components.BoxSettingCustomHorizontalItem
import app.compose.components.RemoteViewContainer
import app.theme.WidgetSettingHandler
import app.db.migration.WidgetRepository
import app.widget.dao.EnglishSentenceWidgetDaoImpl
import app.language.ui.insertAndReturnColor
import app.charging.ui.NavigationAction
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.CoroutineScope

class EnglishSentenceSettingHandler(scope: CoroutineScope) :
    WidgetSettingHandler("english-sentence", "medium", scope) {
    /**
     * Index of the chosen sentence. It is written by save and update and filled back in by
     * refresh.
     */
    val selectedIndex: MutableIntState = mutableIntStateOf(0)

    /**
     * Fetched once at construction from the shared repository database; every sentence row read
     * and write in this class goes through it.
     */
    private val sentenceDao: EnglishSentenceWidgetDaoImpl = WidgetRepository.getInstance().database.englishSentenceWidgetDao()

    // Stores the sentence settings, then registers the widget under the new row id
    override suspend fun save(): Any? {
        // The new row's generated id is the widget's data id, so this insert has to happen before
        // the widget is saved.
        val insertedId = sentenceDao.insert(EnglishSentenceWidgetDbData(0, selectedIndex.intValue))
        val widgetDao = WidgetRepository.getInstance().database.myLocalWidgetDao()
        val widget = MyLocalWidget()
        // The Long row id is narrowed with toInt, so the widget stores its low 32 bits.
        widget.widgetDataId = insertedId.toInt()
        val id = widget.widgetDataId
        widget.type = widgetType
        widget.family = widgetFamily
        return widgetDao.insertAndReturnColor(widget, id)
    }

    @Composable
    override fun preview() {
        val model: WidgetViewModel = viewModel()
        // The preview recomposes each time the view model's combined appearance state emits a new
        // value.
        val appearance by model.combinedState.collectAsState()
        // remember keeps one data object with theme 0 across recompositions, so the preview shows
        // theme 0 whatever selectedIndex holds.
        val data = remember { EnglishSentenceWidgetDbData(0, 0) }
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            RemoteViewContainer(widgetType, widgetFamily, data, appearance)
        }
    }

    @Composable
    public override fun setting() {
        val context = LocalContext.current
        // Keyed on context, the same click action is kept until the context changes.
        val onClick = remember(context) { NavigationAction(context, 10) }
        BoxSettingCustomHorizontalItem(
            modifier = Modifier.clickable(onClick = onClick),
            iconResId = 2131231571,
            title = stringResource(2131887023),
            block = EnglishSentenceSettingComposable.trailingContent,
        )
    }

    override suspend fun update(widgetId: Int): Int {
        // The row is looked up by widgetId. If none is found, nothing is written and the id is
        // still returned, so update(7) with no row 7 returns 7.
        val data = sentenceDao.findById(widgetId)
        if (data != null) {
            val index = selectedIndex.intValue
            sentenceDao.update(EnglishSentenceWidgetDbData(data.id, index))
        }
        return widgetId
    }

    override fun refresh(widgetId: Int, widgetData: ExploreItemData<*>) {
        val data = sentenceDao.findById(widgetId)
        // With no stored row, selectedIndex keeps its current value, 0 unless set earlier;
        // widgetData is not read.
        if (data != null) {
            selectedIndex.intValue = data.theme
        }
    }
}
