/*
 * Forwards every ViewPager2 page-change callback to the navigator that the MagicIndicator
 * currently holds, so the indicator follows the pager's scrolling and selection.
 */
package app.indicator;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public final class IndicatorPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator indicator;

    public IndicatorPageChangeListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        // The navigator is looked up on each callback rather than stored, so one set or replaced
        // after this listener is registered still gets events; with no navigator set, the event is
        // dropped.
        IPagerNavigator pageScrollListener = this.indicator.getNavigator();
        if (pageScrollListener != null) {
            pageScrollListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        IPagerNavigator pageScrollListener = this.indicator.getNavigator();
        if (pageScrollListener != null) {
            pageScrollListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(final int position) {
        IPagerNavigator pageScrollListener = this.indicator.getNavigator();
        if (pageScrollListener != null) {
            pageScrollListener.onPageSelected(position);
        }
    }
}
