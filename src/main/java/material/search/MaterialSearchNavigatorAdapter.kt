/*
 * Supplies MagicIndicator's common navigator with one tab per navigation item. It builds a shared
 * line indicator and, for each position, a title view inflated from a layout holding an icon and a
 * text. Title state changes go to SearchTitleIconSwitcher, and clicks go to CountAction with the
 * binding and position.
 */
package material.search

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.CountAction
import app.viewbinding.PagerWithIndicatorBinding
import material.search.SearchTitleIconSwitcher
import io.belvinor.android.box.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import dimen.DimenUtils

/**
 * navigationItems and navigationIcons are read at the same position, so navigationIcons needs at
 * least as many entries as navigationItems, or getTitleView throws.
 */
class MaterialSearchNavigatorAdapter(
        private val navigationItems: List<String>,
        private val navigationIcons: List<Int>,
        private val iconColors: List<Int>,
        private val binding: PagerWithIndicatorBinding
) : CommonNavigatorAdapter() {
    override fun getCount(): Int = navigationItems.size

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context).apply {
            // Both dp conversions scale with screen density, and the line height is rounded to
            // whole pixels.
            yOffset = DimenUtils.dp(context, 3.5F).toFloat()
            mode = 1
            setColors(context.getColor(R.color.color_p_fg))
            roundRadius = 20F
            lineHeight = DimenUtils.dpRound(context, 2).toFloat()
        }

        return indicator
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val title = CommonPagerTitleView(context)
        title.setContentView(R.layout.page_search_navigation)
        // The non-null assertions throw if the page_search_navigation layout lacks these IDs.
        val icon = title.findViewById<ImageView>(R.id.icon)!!
        icon.setImageResource(navigationIcons[position])
        val text = title.findViewById<TextView>(R.id.title)!!
        text.text = navigationItems[position]
        title.onPagerTitleChangeListener = SearchTitleIconSwitcher(text, context, icon, iconColors, navigationIcons)
        title.setOnClickListener(CountAction(binding, position, 6))

        return title
    }
}
