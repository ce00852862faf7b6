package net.lucode.hackware.magicindicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * Stand-in for MagicIndicator's NavigatorHelper (MagicIndicator, a JitPack-only tab indicator library):
 * turns a pager's scroll callbacks into per-page enter, leave, select and deselect events.
 */
public class NavigatorHelper {
    /** Receives the per-page events; the percent comes first, as the callers in this tree write it. */
    public interface OnNavigatorScrollListener {
        void onEnter(float enterPercent, int index, int totalCount, boolean leftToRight);

        void onLeave(float leavePercent, int index, int totalCount, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }

    private final SparseBooleanArray deselected = new SparseBooleanArray();
    private final SparseArray<Float> leavePercents = new SparseArray<>();
    private int totalCount;
    private int currentIndex;
    private int scrollState;
    private float lastOffsetSum;
    private boolean skimOver;
    private OnNavigatorScrollListener listener;

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float offsetSum = position + positionOffset;
        boolean leftToRight = offsetSum >= lastOffsetSum;
        lastOffsetSum = offsetSum;
        if (scrollState == 0) {
            // Idle: the pages stand where they are; the selected one is fully in.
            for (int i = 0; i < totalCount; i++) {
                if (i != currentIndex) {
                    dispatchLeave(i, 1.0f, false, true);
                }
            }
            dispatchEnter(currentIndex, 1.0f, false, true);
            return;
        }
        int next = position + 1;
        boolean touched = skimOver || scrollState == 1
                || position == currentIndex || next == currentIndex;
        for (int i = 0; i < totalCount; i++) {
            if (i == position || i == next) {
                continue;
            }
            dispatchLeave(i, 1.0f, leftToRight, true);
        }
        if (!touched) {
            // A settling jump over several pages: pages passed on the way do not light up.
            dispatchLeave(position, 1.0f, leftToRight, true);
            if (next < totalCount) {
                dispatchLeave(next, 1.0f, leftToRight, true);
            }
            return;
        }
        if (positionOffset == 0.0f) {
            dispatchEnter(position, 1.0f, leftToRight, false);
            if (next < totalCount) {
                dispatchLeave(next, 1.0f, leftToRight, false);
            }
            return;
        }
        if (leftToRight) {
            dispatchLeave(position, positionOffset, true, false);
            if (next < totalCount) {
                dispatchEnter(next, positionOffset, true, false);
            }
        } else {
            dispatchEnter(position, 1.0f - positionOffset, false, false);
            if (next < totalCount) {
                dispatchLeave(next, 1.0f - positionOffset, false, false);
            }
        }
    }

    public void onPageSelected(int position) {
        int previous = currentIndex;
        currentIndex = position;
        if (listener == null) {
            return;
        }
        listener.onSelected(position, totalCount);
        deselected.put(position, false);
        for (int i = 0; i < totalCount; i++) {
            if (i != position && !deselected.get(i)) {
                listener.onDeselected(i, totalCount);
                deselected.put(i, true);
            }
        }
        if (previous != position && scrollState == 0) {
            onPageScrolled(position, 0.0f, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    private void dispatchEnter(int index, float percent, boolean leftToRight, boolean onlyOnce) {
        Float last = leavePercents.get(index);
        float leave = 1.0f - percent;
        if (listener == null || (onlyOnce && last != null && last == leave)) {
            return;
        }
        leavePercents.put(index, leave);
        listener.onEnter(percent, index, totalCount, leftToRight);
    }

    private void dispatchLeave(int index, float percent, boolean leftToRight, boolean onlyOnce) {
        Float last = leavePercents.get(index);
        if (listener == null || (onlyOnce && last != null && last == percent)) {
            return;
        }
        leavePercents.put(index, percent);
        listener.onLeave(percent, index, totalCount, leftToRight);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        deselected.clear();
        leavePercents.clear();
        if (currentIndex >= totalCount) {
            currentIndex = Math.max(0, totalCount - 1);
        }
    }

    public boolean isSkimOver() {
        return skimOver;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        this.listener = listener;
    }
}
