package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (PhilJay/MPAndroidChart, a JitPack-only library): the
 * base view of charts with x and y axes, typed by the data it shows. The app's own chart code
 * (app/chart*, the library's viewport and renderer) draws on it; the callers here use only View
 * members.
 */
public abstract class BarLineChartBase<T> extends View {
    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
