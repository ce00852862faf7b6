package feature

import androidx.viewpager2.widget.ViewPager2

/** Keeps the size page's selected pager position on [fragment]. */
class SizePageChangeCallback(private val fragment: WidgetSizeFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.selectedPage = position
    }
}
