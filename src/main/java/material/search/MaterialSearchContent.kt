/*
 * Draws the search screen in Compose: a search bar bound to the view model's query, then the
 * history list and hot keywords while no result is shown, or an empty placeholder when search is
 * active and a result is shown. Each change of the view model's loading count relaunches
 * ClearFocusAfterDelay, which runs the search for the fragment's current keyword and drops focus.
 */
package material.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.bluetooth.ui2.ComposeCallback
import app.charging.ActionLambda
import app.ui.material.MaterialComposables
import app.viewbinding.PagerWithIndicatorBinding

//搜索页的 Compose 内容：搜索栏、搜索历史和热门关键词
class MaterialSearchContent(
    private val fragment: MaterialSearchFragment,
    private val binding: PagerWithIndicatorBinding,
    private val isSearchActive: State<Boolean>,
    private val isResultShown: State<Boolean>
) : BaseComposeContent() {
    @Composable
    override fun Content() {
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val viewModel = fragment.viewModel
        val query = viewModel.query.collectAsState()
        // Serves as the effect key: when SearchFragmentAction case 1 increments it for a non-empty
        // keyword, the running effect is cancelled and a new search starts.
        val loadingCount = viewModel.loadingCount.value
        val q = query.value
        LaunchedEffect(loadingCount) {
            ClearFocusAfterDelay(fragment, binding, focusManager, keyboardController).run()
        }
        fragment.trackHotTagsView()
        Column(verticalArrangement = Arrangement.Top) {
            MaterialComposables.editableMaterialSearchBar(
                q,
                SearchFragmentAction(fragment, 2),
                ComposeCallback(15, focusManager, fragment)
            )
            // When a result is shown but search is not active, neither branch matches and nothing
            // is drawn under the search bar.
            if (isSearchActive.value && isResultShown.value) {
                MaterialComposables.emptyContent()
            } else if (!isResultShown.value) {
                val historyList = viewModel.searchHistory.value
                // The history section is left out entirely when the list is empty.
                if (historyList.isNotEmpty()) {
                    fragment.MaterialSearchHistory(
                        historyList,
                        viewModel::clearHistory,
                        { keyword: String -> ActionLambda(keyboardController, focusManager, 12, fragment)(keyword) }
                    )
                }
                if (viewModel.hotTags.isNotEmpty()) {
                    fragment.HotFlow(viewModel.hotTags.map { it.keyword })
                }
            }
        }


    }

}
