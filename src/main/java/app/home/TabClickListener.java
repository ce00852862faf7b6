/*
 * Click handler for one tab of a pager indicator. It moves the bound ViewPager2 to the fixed index
 * held in flags and reports that selection through HomeTabFragment's companion.
 */
package app.home;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.viewbinding.PagerIndicatorBinding;

public final class TabClickListener implements View.OnClickListener {
    public final PagerIndicatorBinding tabBar;
    public final int flags;
    public final HomeTabFragment listener;

    public TabClickListener(PagerIndicatorBinding tabBar, int flags, HomeTabFragment listener) {
        this.tabBar = tabBar;
        this.flags = flags;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        final ViewPager2 pager = tabBar.pager;
        // flags is used directly as the page index; for example, 2 selects the third page.
        final int position = flags;
        pager.setCurrentItem(position);
        // The report is sent on every click, even when the pager is already on that page.
        HomeTabFragment.Companion.reportTabSelected(listener, position);
    }
}
