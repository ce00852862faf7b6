/*
 * Runs one search for the fragment's current keyword. It sets the keyword as the view model's
 * query, saves it to history and starts the search with two fragment callbacks. It then waits 300
 * ms, posts a task to the pager, clears focus and hides the keyboard.
 */
package material.search

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.viewbinding.PagerWithIndicatorBinding
import kotlinx.coroutines.delay
import io.sentry.okhttp.OooO00o_2

//搜索处理
class ClearFocusAfterDelay(
    private val fragment: MaterialSearchFragment,
    private val binding: PagerWithIndicatorBinding,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) {
    suspend fun run() {
        val keyword = fragment.currentKeyword
        // A null or empty keyword skips everything, including clearing focus.
        if (keyword.isNullOrEmpty()) {
            return
        }
        fragment.viewModel.updateQuery(keyword)
        fragment.viewModel.saveQueryToHistory()
        fragment.viewModel.search(
            { FragmentActionLambda(fragment, 5)() },
            { FragmentActionLambda(fragment, 6)() }
        )
        // delay is cancellable, so if the calling effect restarts during the wait, the pager post
        // and the focus clearing do not run.
        delay(300L)
        binding.pager.post(
            OooO00o_2(
                25,
                binding,
                fragment
            )
        )

        focusManager.clearFocus()
        keyboardController?.hide()
    }

}
