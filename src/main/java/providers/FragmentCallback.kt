package providers

import androidx.core.view.ViewCompat
import app.callbacks.Dispatcher2
import app.explore3.DeviceUtils
import app.home.MineFragment
import app.home.TabPageChangeListener
import app.ui.material.MaterialSearchPagerAdapter
import app.viewbinding.ToolbarTabPagerBinding
import app.widget.WidgetUtils
import com.google.android.material.tabs.TabLayoutMediator
import util.ResourceHelper

/**
 * MineFragment's binding callback (kind 6): the my-widgets page, one pager tab per widget size
 * (the my-widget lists WidgetUtils.createSizeFragment makes), set up as the size tabs page of
 * WidgetLambdaDispatcher 6 is: status-bar padding, the black back arrow, all three pages kept
 * alive, the tab titles the fragment's three labels (its lazy list, ActionTask 13), and each page
 * told when it becomes visible (TabPageChangeListener).
 */
class FragmentCallback(private val fragment: MineFragment, private val kind: Int) : (ToolbarTabPagerBinding) -> Unit {

    override fun invoke(binding: ToolbarTabPagerBinding) {
        when (kind) {
            6 -> setupSizeTabs(binding)
            else -> throw IllegalArgumentException("FragmentCallback kind $kind")
        }
    }

    private fun setupSizeTabs(binding: ToolbarTabPagerBinding) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, Dispatcher2(13))
        val toolbar = binding.toolbar
        toolbar.navigationIcon = DeviceUtils.tint(ResourceHelper.getDrawable(fragment.hostContext(), 2131231684), -16777216)
        toolbar.setNavigationOnClickListener(androidx.navigation.OooO0O0_2(fragment, 10))
        val pager = binding.viewPager
        val adapter = MaterialSearchPagerAdapter(fragment.childFragmentManager, fragment.lifecycle, 2)
        adapter.pages.addAll(
            listOf(
                WidgetUtils.createSizeFragment("small"),
                WidgetUtils.createSizeFragment("medium"),
                WidgetUtils.createSizeFragment("large"),
            )
        )
        // Kept on the fragment before the pager gets it, so the page callback can reach it.
        fragment.pageTracker = adapter
        pager.offscreenPageLimit = adapter.pages.size - 1
        pager.adapter = adapter
        val titles = fragment.viewModel as List<*>
        TabLayoutMediator(binding.tabLayout, pager) { tab, position ->
            tab.text = titles.getOrNull(position) as String?
        }.attach()
        pager.registerOnPageChangeCallback(TabPageChangeListener(fragment))
    }
}
