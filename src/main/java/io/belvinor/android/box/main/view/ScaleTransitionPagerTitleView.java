/*
 * Adds scaling to a color-transition pager title: the title grows from minScale to full size as it
 * is entered and shrinks back to minScale as it is left.
 */
package io.belvinor.android.box.main.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public float minScale;

    @Override
    public final void onEnter(float enterPercent, int index, int totalCount, boolean leftToRight) {
        super.onEnter(enterPercent, index, totalCount, leftToRight);
        float f2 = this.minScale;
        // Linear blend from minScale to 1; with minScale 0.8 and enterPercent 0.5 the scale is 0.2
        // * 0.5 + 0.8 = 0.9.
        setScaleX(((1.0f - f2) * enterPercent) + f2);
        float f3 = this.minScale;
        setScaleY(((1.0f - f3) * enterPercent) + f3);
    }

    @Override
    public final void onLeave(float leavePercent, int index, int totalCount, boolean leftToRight) {
        super.onLeave(leavePercent, index, totalCount, leftToRight);
        // Reverse blend from 1 down to minScale; leavePercent 1 gives exactly minScale.
        setScaleX(((this.minScale - 1.0f) * leavePercent) + 1.0f);
        setScaleY(((this.minScale - 1.0f) * leavePercent) + 1.0f);
    }

    public float getMinScale() {
        return this.minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }
}
