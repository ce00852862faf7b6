package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (PhilJay/MPAndroidChart, a JitPack-only library): the
 * line chart view. The callers here only hold it and use View members.
 */
public class LineChart extends BarLineChartBase<List<Entry>> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
