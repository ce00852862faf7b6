package material.search

import app.viewbinding.PagerWithIndicatorBinding
import kotlinx.coroutines.CoroutineScope

/**
 * The search page's results-flag collector (SearchFragmentAction 0 launches it beside
 * HotKeywordFlowCollector): shows the pager and indicator while results are present and no
 * keywords are (collectVisibilityJob, VisibilityCollector 0), for as long as the scope lives.
 */
class ViewSetupCoroutine(
    val fragment: MaterialSearchFragment,
    val binding: PagerWithIndicatorBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.collectVisibilityJob(binding)
    }
}
