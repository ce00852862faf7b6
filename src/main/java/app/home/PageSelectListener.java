/*
 * Reports each ViewPager2 page selection for its HomeTabFragment through the companion's
 * reportTabSelected, passing the position unchanged.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectListener extends ViewPager2.OnPageChangeCallback {
    public final HomeTabFragment owner;

    public PageSelectListener(HomeTabFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        HomeTabFragment.Companion.reportTabSelected(owner, position);
    }
}
