/*
 * Sets the pager and indicator visibility together from search state. Kind 0 receives hasResults
 * and shows both views only when results exist and no search is running. Other kinds receive a
 * value t and show both views only when t is false and hasResults is true.
 */
package material.search

import android.view.View
import app.viewbinding.PagerWithIndicatorBinding
import kotlinx.coroutines.flow.FlowCollector

class VisibilityCollector(
        private val binding: PagerWithIndicatorBinding,
        private val f: MaterialSearchFragment,
        private val kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(t: Boolean) {
        when (kind) {
            0 -> {
                binding.pager.visibility = if (t && !f.viewModel.isSearching.value) View.VISIBLE else View.GONE
                binding.indicator.visibility = if (t && !f.viewModel.isSearching.value) View.VISIBLE else View.GONE
            }
            else -> {
                binding.pager.visibility = if (!t && f.viewModel.hasResults.value) View.VISIBLE else View.GONE
                binding.indicator.visibility = if (!t && f.viewModel.hasResults.value) View.VISIBLE else View.GONE
            }
        }
    }
}
