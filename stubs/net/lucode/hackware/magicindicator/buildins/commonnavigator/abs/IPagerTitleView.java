package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's IPagerTitleView (MagicIndicator, a JitPack-only tab indicator library):
 * one tab title, told when it is selected, left or entered. The percent comes first, as the callers
 * in this tree write it.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(float leavePercent, int index, int totalCount, boolean leftToRight);

    void onEnter(float enterPercent, int index, int totalCount, boolean leftToRight);
}
