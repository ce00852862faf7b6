/*
 * Reacts to two flows of a MainTabFragment: with action 0 it pushes a new tab list into the pager,
 * otherwise it receives a tab tag and shows that tab. For a tag it first rebuilds the expected tab
 * list and compares it with the tab view model's current tabs. On a match it moves the pager and
 * forwards pendingArguments to each added BaseFragment child; on a mismatch it reinitializes the
 * tabs and selects tab 0.
 */
package app.home

import app.page.BaseFragment
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.Logger

/** Collects tab lists when [action] is 0, otherwise the tag of the tab to show. */
internal class ExploreStateCollector(
    private val fragment: MainTabFragment,
    private val action: Int,
) : FlowCollector<Any?> {
    private fun updateAdapter(tabs: List<MainTab>) {
        Logger.log(fragment.TAG) { "update pager item" }
        // indicatorContainer is the layout's lay_empty view (MainBindingInflater, id 2131362845).
        fragment.binding.indicatorContainer.isVisible = tabs.isEmpty()
        fragment.binding.indicator.navigator.notifyDataSetChanged()
        // The new list is stored in tabsState before the pager adapter is notified, so the refresh
        // reads the new tabs rather than the old ones.
        fragment.pagerAdapter.tabsState.update { tabs }
        fragment.pagerAdapter.notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (action) {
            0 -> updateAdapter(value as List<MainTab>)
            else -> {
                val tabRef = value as String
                val renewTabs = fragment.buildTabList()
                if (renewTabs == fragment.getTabViewModel().tabs.value) {
                    Logger.log(fragment.TAG) { "show tab $tabRef" }
                    Logger.log(null) { "show tab $tabRef" }
                    val index =
                        fragment.getTabViewModel().tabs.value
                            .indexOfFirst { it.tag == tabRef }
                    fragment.binding.viewPager.setCurrentItem(index)

                    fragment.childFragmentManager.fragments.forEach { childFragment ->
                        if (childFragment.isAdded) {
                            if (childFragment is BaseFragment) {
                                fragment.pendingArguments?.let {
                                    childFragment.createAltTrackingParams().invoke(it)
                                }
                            }
                        }
                    }
                } else {
                    Logger.log(fragment.TAG) {
                        "pager tabs don't match item ref, start initialization"
                    }
                    fragment.updateTabs()
                    Logger.log(fragment.TAG) { "initialization completed, show tab 0" }
                    fragment.getTabViewModel().selectTab(0)
                }
            }
        }
    }
}
