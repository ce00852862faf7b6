/*
 * Forwards each ViewPager2 scroll-state, scroll and selection callback to the MagicIndicator's
 * navigator, keeping the indicator in step with the pager.
 */
package standby

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class MagicIndicatorPageListener(
    val indicator: MagicIndicator
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        // While the indicator has no navigator set, each callback is dropped.
        indicator.navigator?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.navigator?.onPageSelected(position)
    }
}
