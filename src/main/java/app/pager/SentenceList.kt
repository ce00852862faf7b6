/*
 * Builds the sentence list screen: it records a page view, shows a toolbar with an icon button,
 * then fills a LazyColumn from the view model's paging flow, with the list body built by
 * launchWithRefresh.
 */
package app.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.host.Toolbar
import tracking.TrackPage
import app.ui.theme.BoxColorsLocal
import app.widget.content.PageType
import io.belvinor.android.box.R

@Composable
fun SentenceList() {
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so the paging flow
    // outlives recomposition.
    val viewModel = viewModel<SentenceViewModel>()
    val context = LocalContext.current

    TrackPage(PageType.SENTENCE_LIST)
    // Only the top corners are rounded, and clip comes before background so the fill follows that
    // shape.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(BoxColorsLocal.current.backgroundColor()),
        verticalArrangement = Arrangement.Top,
    ) {
        Toolbar(
            title = stringResource(R.string.widget_detail_content_editor_sentence),
            content = { SentenceIconButton(context) })

        val lazyPagingItems = viewModel.pagingFlow.collectAsLazyPagingItems()
        // Remembered on the paging items and context, so the list body is rebuilt only when one of
        // them changes.
        val sentenceItemContent = remember(lazyPagingItems, context) {
            launchWithRefresh(context, lazyPagingItems)
        }
        // fillMaxHeight lets the list take the height left in the column below the toolbar.
        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
            content = sentenceItemContent,
        )
    }
}
