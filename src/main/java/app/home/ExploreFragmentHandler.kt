package app.home

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.viewbinding.IndicatorPagerBinding
import kotlinx.coroutines.launch

/**
 * MainTabFragment's two hooks, by kind: 0 is the binding callback, 1 reads the page arguments
 * (restoreTabType). Reading for 0 from the classes beside it: the pager shows the view model's
 * tabs through TabPagerAdapter (one page per tab tag) and turns to the selected tag.
 */
class ExploreFragmentHandler(val fragment: MainTabFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val binding = p0 as IndicatorPagerBinding
                val viewModel = fragment.getTabViewModel()
                val adapter = TabPagerAdapter(fragment.buildTabList(), fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle)
                binding.viewPager.adapter = adapter
                val scope = fragment.viewLifecycleOwner.lifecycleScope
                scope.launch {
                    viewModel.tabs.collect {
                        adapter.tabsState.value = it
                        adapter.notifyDataSetChanged()
                    }
                }
                scope.launch {
                    viewModel.selectedTag.collect { tag ->
                        val index = viewModel.tabs.value.indexOfFirst { it.tag == tag }
                        if (index >= 0) binding.viewPager.currentItem = index
                    }
                }
                fragment.updateTabs()
            }
            else -> fragment.restoreTabType(p0 as Bundle)
        }
    }
}
