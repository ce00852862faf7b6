package app.home

import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * The gap between the titles of a CommonNavigator's title container (HomeTabFragment kind 1, the
 * search page's tabs kind 2; both set SHOW_DIVIDER_MIDDLE): a transparent divider whose width is
 * the space between two titles, MagicIndicator's way of spacing a fixed tab row. The width is the
 * library sample's 15 dp; nothing in the tree states another.
 */
class SearchDividerDrawable(private val fragment: Fragment, private val kind: Int) : ColorDrawable() {
    override fun getIntrinsicWidth(): Int = UIUtil.dip2px(fragment.requireContext(), 15.0)
}
