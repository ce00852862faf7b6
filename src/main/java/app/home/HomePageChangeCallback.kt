/*
 * Reacts to each page the home pager selects: it logs, posts a FinalMarkerB on the default
 * EventBus, and tells that page's fragment it became visible if the fragment is attached.
 */
package app.home

import androidx.viewpager2.widget.ViewPager2
import helper.ResourceHelper as AppCommon
import databinding.FragmentHomeBinding
import org.greenrobot.eventbus.EventBus
import app.model.FinalMarkerB
import ads.reward.LogMessageSupplier

class HomePageChangeCallback(
    val fragment: HomeFragment,
    val binding: FragmentHomeBinding,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val homeFragment = fragment
        AppCommon.log(2, homeFragment.logTag, null, LogMessageSupplier(27))
        val event = FinalMarkerB()
        EventBus.getDefault().post(event)
        // Index 3 is the standby page. Selecting it raises the limit to the page count minus one,
        // which is 4 for five pages, or -1 (the default) when there is no adapter.
        if (position == 3) {
            val pager = binding.viewPager
            val adapter = homeFragment.pageAdapter
            var size = if (adapter != null) {
                (adapter.pages as ArrayList<*>).size
            } else {
                0
            }
            size--
            pager.setOffscreenPageLimit(size)
        }
        val pageAdapter = homeFragment.pageAdapter
        if (pageAdapter != null) {
            val item = pageAdapter.getSearchItem(position)
            if (item != null && item.isAdded) {
                item.onBecomeVisible()
            }
        }
    }
}
