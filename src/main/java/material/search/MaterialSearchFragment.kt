/*
 * Builds the material search screen as a fragment whose view binding is PagerWithIndicatorBinding
 * and whose MaterialSearchViewModel is shared at activity scope. The composables draw rounded
 * keyword tags in wrapping FlowRows: HotFlow lists hot keywords and sends taps straight to the
 * view model, while MaterialSearchHistory leaves clearing and re-searching to callbacks from its
 * caller. trackHotTagsView starts a coroutine effect keyed on the number of hot tags, so it
 * restarts whenever that count changes.
 */
package material.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.ui.material.MaterialSearchViewModel
import app.viewbinding.PagerWithIndicatorBinding
import com.google.accompanist.flowlayout.FlowRow

class MaterialSearchFragment : BaseBindingFragment<PagerWithIndicatorBinding>() {

    /**
     * Obtained through activityViewModels, so every fragment of the same activity sees one
     * instance; it is created lazily on first access, which must come after the fragment is
     * attached.
     */
    val viewModel: MaterialSearchViewModel by activityViewModels()
    var currentKeyword: String? = null
    var confirmDialog: AlertDialog? = null
    var selectedIndex: Int? = null

    /**
     * Returns the binding's inflate function reference, whose (inflater, parent, attachToParent)
     * shape matches the required signature.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PagerWithIndicatorBinding =
        PagerWithIndicatorBinding::inflate

    override fun defaultPageName(): PageType = PageType.SEARCH

    /**
     * The view callback and the binding callback are separate SearchFragmentAction instances,
     * told apart only by the second argument (1 here, 0 for the binding one).
     */
    override fun createAltTrackingParams() = SearchFragmentAction(this, 1)

    override fun createBindingCallback() = SearchFragmentAction(this, 0)

    @Composable
    fun HotTag(keyword: String, modifier: Modifier, showHotIcon: Boolean) {
        // The caller's modifier comes before the background, so a clickable passed in covers the
        // whole rounded box, not just the text.
        Box(modifier = modifier.background(colorResource(2131099919), RoundedCornerShape(8.dp))) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 14.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // HotFlow always passes true. Padding is applied before size, so the icon takes 14
                // + 2 = 16dp of row width.
                if (showHotIcon) {
                    Image(
                        painter = painterResource(2131231753),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 2.dp)
                            .size(14.dp)
                    )
                }
                Text(
                    text = keyword,
                    color = colorResource(2131099831),
                    fontSize = 14.sp
                )
            }
        }
    }

    @Composable
    fun HistoryTag(keyword: String, modifier: Modifier) {
        // Same colours, shape and inner padding as HotTag, but the padding sits on the Text and
        // there is never an icon.
        Box(modifier = modifier.background(colorResource(2131099919), RoundedCornerShape(8.dp))) {
            Text(
                text = keyword,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 14.dp, vertical = 5.dp),
                color = colorResource(2131099831),
                fontSize = 14.sp
            )
        }
    }

    @Composable
    fun HotFlow(keywords: List<String>) {
        // Nothing is shown while there are no hot keywords
        if (keywords.isNotEmpty()) {
            // Read during composition because the click lambda runs later, outside composition,
            // where composition locals cannot be read.
            val context = LocalContext.current
            Column {
                Spacer(Modifier.height(30.dp))
                Text(
                    text = stringResource(2131887781),
                    modifier = Modifier.padding(start = 16.dp),
                    color = colorResource(2131099989),
                    fontSize = 12.sp
                )
                Spacer(Modifier.height(15.dp))
                // Tags wrap to new lines with 10dp gaps on both axes, and the 16dp side padding
                // lines them up with the label above.
                FlowRow(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    mainAxisSpacing = 10.dp,
                    crossAxisSpacing = 10.dp
                ) {
                    // Each tap sends the same keyword string that the tag shows, together with the
                    // captured context.
                    keywords.forEach { keyword ->
                        HotTag(
                            keyword,
                            Modifier.clickable { viewModel.searchByHotTag(context, keyword) },
                            true
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun MaterialSearchHistory(
        searchHistory: List<String>,
        clearHistory: () -> Unit,
        searchFromHistory: (String) -> Unit
    ) {
        // The actions are hoisted, so this composable holds no state and only shows what it is
        // given.
        Column {
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(16.dp))
                Text(
                    text = stringResource(2131887779),
                    color = colorResource(2131099989),
                    fontSize = 12.sp
                )
                // The weighted spacer takes all leftover width, pushing the clear icon to the
                // right edge.
                Spacer(Modifier.weight(1f))
                // The clear button only appears when there is history to clear
                if (searchHistory.isNotEmpty()) {
                    Image(
                        painter = painterResource(2131231752),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .clickable { clearHistory() },
                        contentScale = ContentScale.FillBounds
                    )
                }
                // This stays even without the icon, so the row keeps the same right margin either
                // way.
                Spacer(Modifier.width(14.dp))
            }
            Spacer(Modifier.height(8.dp))
            FlowRow(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                mainAxisSpacing = 10.dp,
                crossAxisSpacing = 10.dp
            ) {
                // When the history is empty, the header still shows above an empty FlowRow, unlike
                // HotFlow, which shows nothing at all.
                searchHistory.forEach { keyword ->
                    HistoryTag(keyword, Modifier.clickable { searchFromHistory(keyword) })
                }
            }
        }
    }

    @Composable
    fun trackHotTagsView() {
        // Keyed on the tag count: if the count goes from 0 to 5, the running block is cancelled
        // and started again, while a change that keeps the size the same does not restart it.
        LaunchedEffect(viewModel.hotTags.size, block = SearchPresetCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
