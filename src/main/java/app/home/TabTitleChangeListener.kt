package app.home

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import io.belvinor.android.box.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Follows selection for one title of the home tab bar (TabNavigatorAdapter type 1): the selected
 * tab gets a white title and its icon from unselectedIcons, as the adapter sets them when the
 * view is created; a deselected tab gets back the layout's own title colours and its selectedIcons
 * icon.
 */
class TabTitleChangeListener(
    private val title: TextView,
    private val context: Context,
    private val icon: ImageView,
    private val host: HomeTabFragment,
) : CommonPagerTitleView.OnPagerTitleChangeListener {

    /** The title colours of the layout, before any selection changed them. */
    private val defaultColors = title.textColors

    override fun onSelected(index: Int, totalCount: Int) {
        title.setTextColor(context.getColor(R.color.white))
        icon.setImageResource(host.unselectedIcons[index])
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        title.setTextColor(defaultColors)
        icon.setImageResource(host.selectedIcons[index])
    }

    // The bar switches its look only on selection; scrolling between two tabs leaves both as
    // they are.
    override fun onLeave(leavePercent: Float, index: Int, totalCount: Int, leftToRight: Boolean) = Unit

    override fun onEnter(enterPercent: Float, index: Int, totalCount: Int, leftToRight: Boolean) = Unit
}
