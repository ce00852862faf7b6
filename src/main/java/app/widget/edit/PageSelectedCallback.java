/*
 * Pager callback that, on each page selection, asks the owner's adapter for the page at that
 * position and tells that page it is now visible.
 */
package app.widget.edit;

import androidx.viewpager2.widget.ViewPager2;

import app.page.BaseFragment;

import app.ui.material.MaterialSearchPagerAdapter;

public final class PageSelectedCallback extends ViewPager2.OnPageChangeCallback {
    public final WatermarkPhotoDetailFragment owner;

    public PageSelectedCallback(WatermarkPhotoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        MaterialSearchPagerAdapter adapter = this.owner.getPhotoViewModel();
        // A missing adapter, or no page at the position, turns the selection into a no-op.
        if (adapter != null) {
            BaseFragment page = adapter.getSearchItem(position);
            if (page != null) {
                page.onBecomeVisible();
            }
        }
    }
}
