/*
 * Measures text with a Paint and converts or rounds numbers for chart drawing, reusing shared
 * static Rect and FontMetrics buffers instead of allocating new ones on each call. Each measuring
 * call overwrites its shared buffer, so a bounds value read from one of these fields is only valid
 * until the next call. calcTextSize hands back a FloatSize taken from FloatSize.POOL.
 * convertDpToPixel scales only after metrics has been assigned.
 */
package app.chart3;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import io.sentry.android.core.SentryLogcatAdapter;

import app.ads.LabelFormatter;

public abstract class ChartUtilsExt {
    public static DisplayMetrics metrics;
    public static int maxSampleCount = 50;
    public static int maxCanvasSize = 8000;

    static {
        Double.longBitsToDouble(1L);
        Float.intBitsToFloat(1);
    }

    public static final Rect textBoundsRect = new Rect();

    public static final Paint.FontMetrics fontMetricsBuffer = new Paint.FontMetrics();

    public static final Rect rectBuffer = new Rect();

    public static final LabelFormatter bufferHolder = new LabelFormatter(1);

    static {
        new Rect();
    }

    public static final Rect tempRect = new Rect();
    public static final Paint.FontMetrics tempFontMetrics = new Paint.FontMetrics();

    /**
     * Clears the shared textBoundsRect, lets Paint.getTextBounds fill it with the tight bounds of
     * the whole string, and returns bottom minus top; a null text throws on text.length().
     */
    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = textBoundsRect;
        bounds.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public static FloatSize calcTextSize(Paint paint, String text) {
        // The returned FloatSize comes from the pool, and the caller holds it after the call;
        // width and height are the pixel extent of the text's tight bounds.
        FloatSize result = (FloatSize) FloatSize.POOL.get();
        result.width = 0;
        result.height = 0;
        Rect rect = rectBuffer;
        rect.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), rect);

        result.width = rect.width();
        result.height = rect.height();

        return result;
    }

    /**
     * Returns dp unchanged when the display metrics have not been set.
     */
    public static float convertDpToPixel(float dp) {
        if (metrics == null) {
            SentryLogcatAdapter.e("MPChartLib-Utils", "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
            return dp;
        }
        // For example, with density 2.0, 16 dp becomes 32 px.
        float pixels = dp * metrics.density;
        return pixels;
    }

    public static float roundToSignificant(double number) {
        // Log10 of zero, infinity or NaN would give no usable exponent, so these inputs return 0.
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0)
            return 0;
        double absNumber = number < 0 ? -number : number;
        // Keeps one significant digit: 345.6 has log10 of about 2.54, ceil 3, so the divisor is
        // 10^(1-3) = 0.01, round(3.456) = 3, and the result is 300; -0.0456 gives a divisor of
        // 100, round(-4.56) = -5, and the result is -0.05.
        float divisor = (float) Math.pow(10, 1 - (int) (float) Math.ceil((float) Math.log10(absNumber)));
        float rNumber = Math.round(number * divisor) / divisor;
        return rNumber;
    }
}
