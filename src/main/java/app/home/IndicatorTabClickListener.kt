package app.home

import android.view.View
import app.viewbinding.IndicatorPagerBinding

/**
 * Click on a title of the main tab indicator: moves the main pager to that tab (the main-tab
 * counterpart of TabClickListener, which serves the home tab bar).
 */
class IndicatorTabClickListener(
    private val binding: IndicatorPagerBinding,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.viewPager.currentItem = index
    }
}
