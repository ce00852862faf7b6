package app.home

import android.content.Context
import app.viewbinding.NestedPagerBinding
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.main.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import util.ResourceHelper

/**
 * The popup page's category tabs (BillingResponseCode 0): one title per entry of [tabs], the list
 * TabListCollector fills from the view model's categories; tapping a title moves the pager there.
 */
class ImageResourceList(
    private val tabs: ArrayList<Any?>,
    private val fragment: PopupPageFragment,
    private val binding: NestedPagerBinding,
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = tabs.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        ScaleTransitionPagerTitleView(context).apply {
            minScale = 0.875f
            paint.isFakeBoldText = true
            normalColor = ResourceHelper.applyAlpha(0.5f, context.getColor(R.color.text))
            selectedColor = context.getColor(R.color.primary)
            textSize = 16f
            text = tabs[index]?.toString().orEmpty()
            setOnClickListener { binding.viewPager.currentItem = index }
        }

    override fun getIndicator(context: Context): IPagerIndicator =
        LinePagerIndicator(context).apply {
            // The line is as wide as the title text, not the whole tab.
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            roundRadius = DimenUtils.dp2px(context, 3).toFloat()
            setColors(context.getColor(R.color.primary))
        }
}
