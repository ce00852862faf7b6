package app.home

import app.home.MainTabFragment as HomeFragment2
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import ads.reward.LogMessageSupplier
import app.databinding.LayoutBinding
import app.explore3.AppPrefs
import app.highlight.HighlightHelper
import app.resources.ResourceHelper
import app.tab.TabSelectionListener
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout

/**
 * Swaps each tab's static icon for its animation on selection and back on unselection, and keeps
 * the pager and view model in step with the selected tab.
 */
class MainTabSelectionListener(
    val fragment: HomeFragment,
    val tabLayout: TabLayout
) : TabSelectionListener() {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Throws if the tab has no custom view; every tab here is expected to carry one.
        val customView = tab.customView!!
        val layoutBinding = LayoutBinding.bind(customView)
        val lottieView = layoutBinding.secondView as LottieAnimationView
        lottieView.playAnimation()
        lottieView.visibility = View.VISIBLE
        (layoutBinding.firstView as ImageView).visibility = View.GONE

        val currentTag = tab.tag
        if (currentTag == "tab_main" &&
            AppPrefs.getPref(true, "key_show_home_fragment_tip")) {
            val highlight = HighlightHelper(fragment)
            val tipProvider = HighlightTabProvider(fragment, 0)
            // Adds the tip target only when no highlight is showing, so the same tab is not listed
            // twice.
            if (!highlight.isShowing) {
                highlight.highlightParams.add(listOf(tipProvider.invoke()))
            }
            // Half-transparent black mask behind the highlighted tab.
            highlight.maskContainer.setBackgroundColor(Color.parseColor("#80000000"))
            highlight.dismissCallback = LogMessageSupplier(26)
            highlight.show()
        }
        if (currentTag == "tab_setting") {
            // the settings tab needs no extra handling
        }

        val rootLayout = fragment.binding.rootLayout
        val ctx = tabLayout.getContext()
        rootLayout.setBackgroundColor(ResourceHelper.getColor(ctx, 2131100884))

        // Switches the page without a smooth scroll, so the pages in between are not shown.
        fragment.binding.viewPager.setCurrentItem(tab.position, false)

        // Passes the new position on so the view model tracks the selected page (HomeViewModel's
        // tabIndex, which the home page's tab events also write).
        fragment.viewModel.tabIndex.value = tab.position
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        val pagerAdapter = fragment.pageAdapter ?: return
        val fragmentAt = pagerAdapter.getSearchItem(tab.position) ?: return
        // Reloads the current page when its tab is tapped again, but only once it is attached;
        // MainTabFragment pages are skipped.
        if (fragmentAt.isAdded && fragmentAt !is HomeFragment2) {
            fragmentAt.loadData(true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Failures are swallowed, so a tab without a custom view is simply left as it is.
        runCatching {
            val customView = tab.customView
            val layoutBinding = LayoutBinding.bind(customView!!)
            val lottieView = layoutBinding.secondView as LottieAnimationView
            lottieView.visibility = View.GONE
            (layoutBinding.firstView as ImageView).visibility = View.VISIBLE
            // Lottie's pauseAnimation (autoPlay off, then the drawable paused), as R8 had inlined it.
            lottieView.pauseAnimation()
        }
    }
}
