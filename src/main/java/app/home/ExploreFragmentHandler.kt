package app.home

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.indicator.IndicatorPageChangeListener
import app.viewbinding.IndicatorPagerBinding
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * MainTabFragment's two hooks, by kind: 0 is the binding callback, 1 reads the page arguments
 * (restoreTabType). For 0: the pager shows the view model's tabs through TabPagerAdapter (one page
 * per tab tag), the indicator shows their titles (TabNavigatorAdapter type 0) and follows the
 * pager, a page change selects its tab (HomePageChangeListener), and while the page is resumed
 * the tab lists and the selected tag reach the pager (collectTabLifecycle, collectTabStateLifecycle).
 */
class ExploreFragmentHandler(val fragment: MainTabFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val binding = p0 as IndicatorPagerBinding
                fragment.updateTabs()
                binding.viewPager.adapter = TabPagerAdapter(fragment.getTabViewModel().tabs.value, fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle)
                val navigator = CommonNavigator(fragment.requireContext())
                navigator.adapter = TabNavigatorAdapter(fragment, binding, 0)
                binding.indicator.navigator = navigator
                binding.viewPager.registerOnPageChangeCallback(HomePageChangeListener(fragment))
                binding.viewPager.registerOnPageChangeCallback(IndicatorPageChangeListener(binding.indicator))
                val scope = fragment.viewLifecycleOwner.lifecycleScope
                scope.launch { fragment.collectTabLifecycle() }
                scope.launch { fragment.collectTabStateLifecycle() }
            }
            else -> fragment.restoreTabType(p0 as Bundle)
        }
    }
}
