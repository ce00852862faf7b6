/*
 * Feeds a MagicIndicator CommonNavigator with one title per entry in the fragment's
 * loadState.classifies, plus a single line indicator under the selected title. The count and every
 * title read that same list at call time, and a tapped title reports its entry back to the
 * fragment.
 */
package app.home

import android.content.Context
import io.belvinor.android.box.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import util.DimenUtils

internal class ExploreNavigatorAdapter(private val viewModel: ExploreFragment) :
    CommonNavigatorAdapter() {
    override fun getCount() = viewModel.loadState.classifies.size

    override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
        mode = LinePagerIndicator.MODE_WRAP_CONTENT
        setColors(context.getColor(R.color.colorLightBlue400))
        roundRadius = 40f
        // The line height is 4 dp converted to pixels for the display density, and with
        // MODE_WRAP_CONTENT the line spans only the title's text width.
        lineHeight = DimenUtils.dpToPx(context, 4).toFloat()
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        ColorTransitionPagerTitleView(context).apply {
            textSize = 14F
            normalColor = context.getColor(R.color.color696e76)
            selectedColor = context.getColor(R.color.color444950)
            text = viewModel.loadState.classifies[index].title

            // The handler looks up classifies[index] when tapped, not when the view is built, so
            // it reports the id and title in the list at that moment.
            setOnClickListener {
                viewModel.onSubClassifyClick(
                    viewModel.loadState.classifies[index].id,
                    viewModel.loadState.classifies[index].title
                )
            }
        }
}
