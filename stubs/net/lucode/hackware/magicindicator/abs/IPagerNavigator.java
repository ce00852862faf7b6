package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator's IPagerNavigator (MagicIndicator, a JitPack-only tab indicator library):
 * what a MagicIndicator shows and forwards its pager's scroll events to.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called once the navigator is shown; navigators that need no setup leave it out. */
    default void onAttachToMagicIndicator() {
    }

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
