package app.home

import androidx.viewpager2.widget.ViewPager2

/** Hands each page the square tab's pager selects to the fragment's eventChannel (delayedTabLoad reads it). */
class PageChangeListener(private val fragment: HomeTabFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.eventChannel.trySend(position)
    }
}
