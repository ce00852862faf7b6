/*
 * Page-change callback that looks up the newly selected page's fragment through the owner's pager
 * adapter and tells it that it became visible.
 */
package app.album;

import androidx.viewpager2.widget.ViewPager2;

import app.page.BaseFragment;
import app.ui.material.MaterialSearchPagerAdapter;

public final class ViewPagerPageListener extends ViewPager2.OnPageChangeCallback {

    public final AlbumMainFragment owner;

    public ViewPagerPageListener(AlbumMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        MaterialSearchPagerAdapter materialSearchPagerAdapter = owner.getPagerAdapter();
        // If either the adapter or the page fragment is missing, the notification is skipped
        // without error.
        if (materialSearchPagerAdapter == null) {
            return;
        }
        BaseFragment searchItem = materialSearchPagerAdapter.getSearchItem(position);
        if (searchItem == null) {
            return;
        }
        searchItem.onBecomeVisible();
    }
}
