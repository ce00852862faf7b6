/*
 * On each page selection in MineFragment's pager, looks up the fragment at that position through
 * the page tracker adapter and calls onBecomeVisible on it.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

import app.page.BaseFragment;

import app.ui.material.MaterialSearchPagerAdapter;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MineFragment owner;

    public TabPageChangeListener(MineFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        MaterialSearchPagerAdapter adapter = owner.getPageTracker();
        // If either the adapter or the fragment at that position is null, the selection is skipped
        // without notifying anything.
        if (adapter != null) {
            BaseFragment fragment = adapter.getSearchItem(position);
            if (fragment != null) {
                fragment.onBecomeVisible();
            }
        }
    }
}
