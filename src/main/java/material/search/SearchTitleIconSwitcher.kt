package material.search

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import io.belvinor.android.box.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Title listener of one search tab: the selected tab shows its focused icon and the accent color the
 * indicator line uses; a tab that loses the selection gets its plain icon and its first text colors back.
 */
class SearchTitleIconSwitcher(
    private val text: TextView,
    private val context: Context,
    private val icon: ImageView,
    private val focusedIcons: List<Int>,
    private val plainIcons: List<Int>,
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    private val plainTextColors = text.textColors

    override fun onSelected(index: Int, totalCount: Int) {
        icon.setImageResource(focusedIcons[index])
        text.setTextColor(context.getColor(R.color.color_p_fg))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        icon.setImageResource(plainIcons[index])
        text.setTextColor(plainTextColors)
    }

    // The icon switches on selection only; the scroll between tabs leaves it as it is.
    override fun onLeave(leavePercent: Float, index: Int, totalCount: Int, leftToRight: Boolean) {}

    override fun onEnter(enterPercent: Float, index: Int, totalCount: Int, leftToRight: Boolean) {}
}
