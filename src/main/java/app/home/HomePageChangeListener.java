/*
 * Forwards each ViewPager2 page selection to the tab host's TabsViewModel, so the selected tab
 * follows swipes and programmatic page changes.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

public final class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainTabFragment tabHost;

    public HomePageChangeListener(MainTabFragment tabHost) {
        super();
        this.tabHost = tabHost;
    }

    @Override
    public final void onPageSelected(int position) {
        // The view model is fetched from the host on every selection rather than cached in this
        // listener.
        TabsViewModel abViewModel = tabHost.getTabViewModel();
        abViewModel.selectTab(position);
    }
}
