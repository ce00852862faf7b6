/*
 * Computes the label values for a chart axis and sets up the paints used to draw it. computeAxis
 * may replace the given value range with the range visible in the viewport, then hands it to
 * computeAxisValues. computeAxisValues writes the label values, their count and the number of
 * decimal places into the shared AxisSettings object. entryCount, not the array length, gives the
 * number of valid entries, because the entries array is reused and can be longer.
 */
package app.chart.renderer;

import app.util3.AnalyticsComponent;

import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.axis.AxisSettings;

import app.chart3.ChartUtilsExt;
import app.chart3.PointFHelper;
import app.chart3.TransformHelperExt;

import socket.task.TransformerHelper;

public abstract class AxisRenderer extends AnalyticsComponent {
    /**
     * Settings object that computeAxisValues reads labelCount and forced from and writes its
     * results into.
     */
    public final AxisSettings axis;
    public Paint axisLinePaint;
    public Paint gridPaint;
    public Paint labelPaint;
    public final TransformerHelper transformer;

    public AxisRenderer(PointFHelper pointFHelper, TransformerHelper transformerHelper, AxisSettings axisSettings) {
        super((Object) pointFHelper, 3);
        this.transformer = transformerHelper;
        this.axis = axisSettings;
        // Paints are created only when a viewport object is given; with a null one, all three
        // paint fields stay null.
        if (pointFHelper != null) {
            this.labelPaint = new Paint(1);
            Paint paint = new Paint();
            this.gridPaint = paint;
            paint.setColor(-7829368);
            this.gridPaint.setStrokeWidth(1.0f);
            Paint.Style style = Paint.Style.STROKE;
            this.gridPaint.setStyle(style);
            // Alpha 90 of 255 draws grid lines made with this paint mostly transparent.
            this.gridPaint.setAlpha(90);
            Paint paint2 = new Paint();
            this.axisLinePaint = paint2;
            paint2.setColor(-16777216);
            this.axisLinePaint.setStrokeWidth(1.0f);
            this.axisLinePaint.setStyle(style);
            new Paint(1).setStyle(style);
        }
    }

    public void computeAxis(float min, float max) {
        PointFHelper pointFHelper = (PointFHelper) this.viewPort;
        // The range is recomputed only when the content area is wider than 10 units; otherwise the
        // caller's min and max are used as given.
        if (pointFHelper != null && pointFHelper.contentRect.width() > 10.0f) {
            float scaleY = pointFHelper.scaleY;
            float minScale = pointFHelper.minScaleY;
            // when zoomed in, the range is taken from the visible content area
            if (scaleY > minScale || minScale > 1.0f) {
                RectF rectF = pointFHelper.contentRect;
                float left = rectF.left;
                float top = rectF.top;
                TransformerHelper transformerHelper = this.transformer;
                transformerHelper.getClass();
                // Two pooled objects receive the results for the top-left and bottom-left corners
                // of the content area; both are zeroed before use and returned to the pool once
                // their y values are read.
                TransformHelperExt topValue = (TransformHelperExt) TransformHelperExt.POOL.acquire();
                topValue.x = 0.0d;
                topValue.y = 0.0d;
                transformerHelper.getPixelForValues(left, top, topValue);
                RectF rectF2 = pointFHelper.contentRect;
                float bottomLeft = rectF2.left;
                float bottom = rectF2.bottom;
                TransformHelperExt bottomValue = (TransformHelperExt) TransformHelperExt.POOL.acquire();
                bottomValue.x = 0.0d;
                bottomValue.y = 0.0d;
                transformerHelper.getPixelForValues(bottomLeft, bottom, bottomValue);
                // min is taken from the bottom corner and max from the top one.
                min = (float) bottomValue.y;
                max = (float) topValue.y;
                TransformHelperExt.POOL.recycle(topValue);
                TransformHelperExt.POOL.recycle(bottomValue);
            }
        }
        computeAxisValues(min, max);
    }

    public void computeAxisValues(float min, float max) {
        AxisSettings axisSettings = this.axis;
        int labelCount = axisSettings.labelCount;
        double range = Math.abs(max - min);
        // No labels are made for a label count of zero or for a range that is empty or infinite;
        // entries becomes an empty array and entryCount becomes 0.
        if (labelCount == 0 || range <= 0.0d || Double.isInfinite(range)) {
            axisSettings.entries = new float[0];
            axisSettings.entryCount = 0;
            return;
        }
        double interval = ChartUtilsExt.roundToSignificant(range / labelCount);
        double intervalMagnitude = ChartUtilsExt.roundToSignificant(Math.pow(10.0d, (int) Math.log10(interval)));
        // If the interval is 70 and its magnitude is 10, then 70/10 = 7 > 5, so the interval snaps
        // to 100; an interval of 20 gives 2 and is kept.
        if (((int) (interval / intervalMagnitude)) > 5) {
            interval = Math.floor(intervalMagnitude * 10.0d);
        }
        // Forced labels ignore the rounded interval and split the range into labelCount - 1 equal
        // steps starting at min: min 0, max 10 and labelCount 5 give a step of 2.5 and entries 0,
        // 2.5, 5, 7.5, 10.
        if (axisSettings.forced) {
            interval = (float) range / (labelCount - 1);
            axisSettings.entryCount = labelCount;
            // The array only ever grows here, so values past entryCount may be left over from an
            // earlier call.
            if (axisSettings.entries.length < labelCount) {
                axisSettings.entries = new float[labelCount];
            }
            float value = min;
            for (int i = 0; i < labelCount; i++) {
                axisSettings.entries[i] = value;
                value = (float) (value + interval);
            }
        } else {
            // Otherwise labels sit on multiples of the interval inside [min, max]: min 3, max 97
            // and interval 20 give first 20 and last 80, so the labels are 20, 40, 60, 80.
            double first = interval == 0.0d ? 0.0d : Math.ceil(min / interval) * interval;
            double last;
            if (interval == 0.0d) {
                last = 0.0d;
            } else {
                last = Math.floor(max / interval) * interval;
                if (last != Double.POSITIVE_INFINITY) {
                    // step to the next representable double so the last label is not lost to rounding
                    double shifted = last + 0.0d;
                    // For a negative value, lowering the raw bits shrinks the magnitude, so both
                    // branches move last one step upward; adding 0.0 first turns -0.0 into +0.0.
                    last = Double.longBitsToDouble(Double.doubleToRawLongBits(shifted) + (shifted >= 0.0d ? 1L : -1L));
                }
            }
            int count = 0;
            if (interval != 0.0d) {
                // Counting repeats the same additions as the fill loop below, so the count matches
                // the values that get written.
                for (double value = first; value <= last; value += interval) {
                    count++;
                }
            }
            axisSettings.entryCount = count;
            if (axisSettings.entries.length < count) {
                axisSettings.entries = new float[count];
            }
            double value = first;
            for (int i = 0; i < count; i++) {
                // turns -0.0 into 0.0
                if (value == 0.0d) {
                    value = 0.0d;
                }
                axisSettings.entries[i] = (float) value;
                value += interval;
            }
        }
        // Decimal places follow the final interval, forced or not: an interval of 0.05 gives
        // ceil(1.30) = 2, and any interval of 1 or more gives 0.
        if (interval < 1.0d) {
            axisSettings.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            axisSettings.decimals = 0;
        }
    }
}
