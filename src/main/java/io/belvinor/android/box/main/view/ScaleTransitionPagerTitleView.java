package io.belvinor.android.box.main.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public float minScale;

    @Override
    public final void onEnter(float f, int i, int i2, boolean z) {
        super.onEnter(f, i, i2, z);
        float f2 = this.minScale;
        setScaleX(((1.0f - f2) * f) + f2);
        float f3 = this.minScale;
        setScaleY(((1.0f - f3) * f) + f3);
    }

    @Override
    public final void onLeave(float f, int i, int i2, boolean z) {
        super.onLeave(f, i, i2, z);
        setScaleX(((this.minScale - 1.0f) * f) + 1.0f);
        setScaleY(((this.minScale - 1.0f) * f) + 1.0f);
    }

    public float getMinScale() {
        return this.minScale;
    }

    public void setMinScale(float f) {
        this.minScale = f;
    }

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }
}
