/*
 * Supplies the title views and line indicator for a tab navigator in one of two styles chosen by
 * type. Type 0 reads its titles from MainTabFragment's tab list, builds scaling text titles, and
 * uses an indicator in the primary colour. Any other type builds an icon-and-text title from
 * view_tab using HomeTabFragment's titles and icon arrays, with its own listener for selection
 * changes. Host and binding must match the type: MainTabFragment with IndicatorPagerBinding for
 * type 0, and HomeTabFragment with PagerIndicatorBinding otherwise. A mismatch throws when the
 * views are built.
 */
package app.home

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import io.belvinor.android.box.R
import io.belvinor.android.box.main.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.viewbinding.IndicatorPagerBinding
import app.viewbinding.PagerIndicatorBinding
import app.ui.binding.BaseBindingFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import dimen.DimenUtils
import util.ResourceHelper

class TabNavigatorAdapter(
    private val host: BaseBindingFragment<*>,
    private val binding: ViewBinding,
    private val type: Int

) : CommonNavigatorAdapter() {

    /**
     * Type 0 needs a MainTabFragment host and any other type a HomeTabFragment host; a mismatched
     * host makes the cast throw.
     */
    override fun getCount() = when (type) {
        0 -> {
            // The count is the size of the tab list when this is called, and every index passed to
            // getTitleView must stay below it.
            tabViewModel.getTabViewModel().tabs.value.size
        }

        else -> {
            HomeTabFragment.getTabTitles(host as HomeTabFragment).size
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        return when (type) {
            0 -> {
                ScaleTransitionPagerTitleView(context).apply {
                    // With textSize 16, a minScale of 0.875 gives a smallest size of 16 × 0.875 =
                    // 14.
                    minScale = 0.875f
                    paint.isFakeBoldText = true
                    // Unselected titles use the text colour at half alpha, and the selected title
                    // uses the primary colour.
                    normalColor =
                        ResourceHelper.applyAlpha(0.5f, tabViewModel.requireContext().getColor(R.color.text))
                    selectedColor =
                        tabViewModel.requireContext().getColor(R.color.primary)
                    textSize = 16f
                    text = tabViewModel.getTabViewModel().tabs.value[index].title
                    // This casts the binding on every title created, so a binding of the wrong
                    // kind fails as soon as the first tab is built.
                    setOnClickListener(IndicatorTabClickListener(binding as IndicatorPagerBinding, index))
                }
            }

            else -> {
                CommonPagerTitleView(context).apply {
                    // load custom layout
                    setContentView(R.layout.view_tab)

                    // view_tab must contain top_icon and top_title, or these non-null assertions
                    // throw.
                    val icon = findViewById<ImageView>(R.id.top_icon)!!
                    // By default each tab shows selectedIcons[index], and only the current tab is
                    // switched below to unselectedIcons[index].
                    icon.setImageResource((host as HomeTabFragment).selectedIcons[index])

                    val title = findViewById<TextView>(R.id.top_title)!!
                    title.text = HomeTabFragment.getTabTitles(host)[index]

                    // Used as a statement, this cast throws for any other binding type and
                    // smart-casts binding to PagerIndicatorBinding for the rest of the block.
                    binding as PagerIndicatorBinding
                    // Set before the current tab is coloured, so the listener keeps the layout's
                    // own title colours for a deselected tab.
                    onPagerTitleChangeListener =
                        TabTitleChangeListener(title, context, icon, host)
                    // The colour and icon chosen here apply only when the view is created; later
                    // selection changes go through the title change listener set above.
                    if (index == binding.pager.currentItem) {
                        title.setTextColor(context.getColor(R.color.white))

                        icon.setImageResource(host.unselectedIcons[index])
                    }

                    // The click listener gets the binding, this tab's index and the host.
                    setOnClickListener(TabClickListener(binding, index, host))
                }
            }
        }
    }

    override fun getIndicator(context: Context) =
        when (type) {
            // Type 0 uses a 3 dp corner radius and the primary colour. Other types use a 3.5 dp
            // yOffset, the AY colour and a 2 dp line.
            0 -> {
                LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT

                    roundRadius =
                        DimenUtils.dp2px(tabViewModel.requireContext(), 3).toFloat()

                    val color = tabViewModel.requireContext().getColor(R.color.primary)
                    setColors(color)
                }
            }

            else -> {
                LinePagerIndicator(context).apply {
                    // setup position
                    yOffset = DimenUtils.dp2pxF(context, 3.5f)

                    mode = LinePagerIndicator.MODE_WRAP_CONTENT

                    setColors(context.getColor(R.color.AY))

                    // Unlike the other sizes here, this radius is set in raw pixels with no dp
                    // conversion.
                    roundRadius = 20f
                    lineHeight = DimenUtils.dp2px(context, 2).toFloat()
                }
            }
        }

    /**
     * This getter casts host on every access. It is used only in the type 0 branches, so other
     * types never need a MainTabFragment host.
     */
    private val tabViewModel: MainTabFragment
        get() = host as MainTabFragment
}
