/*
 * Keeps the chart's touch matrix within limits. refresh copies the caller's matrix into
 * touchMatrix, clamps it against contentRect, optionally invalidates the chart, and writes the
 * clamped values back into the caller's matrix. limitTransAndScale clamps the scale to the min and
 * max fields, then bounds the translation using the content size, the clamped scale and
 * transXBound or transYBound. contentRect and the bounds must be set before refresh for the limits
 * to match the chart.
 */
package app.chart3;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarLineChartBase;

/**
 * Holds the chart's touch matrix and keeps its scale and translation within limits.
 */
public final class PointFHelper {
    public float minScaleX = 1f;
    public float maxScaleX = Float.MAX_VALUE;
    public final float minScaleY = 1f;
    public final float maxScaleY = Float.MAX_VALUE;

    /**
     * Matrix to save the current matrix
     */
    public final Matrix touchMatrix = new Matrix();

    /**
     * Rectangle describing the current bounds
     */
    public final RectF contentRect = new RectF();

    public float chartWidth = 0f;
    public float chartHeight = 0f;

    public float scaleX = 1f;
    public float scaleY = 1f;
    public float currentTransX = 0f;
    /**
     * x轴平移范围
     */
    public float transXBound = 0f;
    public float transYBound = 0f;

    public final Matrix tempMatrix = new Matrix();
    public final float[] matrixValues = new float[9];

    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        // Truncates x toward zero to two decimals, so 100.999 becomes 100.99, before comparing
        // with a one-pixel tolerance.
        x = ((int) (x * 100f)) / 100f;
        return contentRect.right >= x - 1f;
    }

    /**
     * Clamps the scale and translation values of the given matrix.
     */
    public void limitTransAndScale(RectF content, Matrix matrix) {
        float[] vals = matrixValues;
        matrix.getValues(vals);

        // Indices 0, 2, 4 and 5 are Android Matrix's MSCALE_X, MTRANS_X, MSCALE_Y and MTRANS_Y.
        float tempTransX = vals[2];
        float tempScaleX = vals[0];
        float tempTransY = vals[5];
        float tempScaleY = vals[4];

        // 缩放限制
        scaleX = Math.min(Math.max(minScaleX, tempScaleX), maxScaleX);
        scaleY = Math.min(Math.max(minScaleY, tempScaleY), maxScaleY);

        float width = 0f;
        float height = 0f;

        // A null content leaves width and height at 0, which limits translation to the bound
        // fields alone.
        if (content != null) {
            width = content.width();
            height = content.height();
        }

        // 位移限制
        currentTransX = tempTransX;
        // With width 100, scaleX 2 and transXBound 0, transX stays within [-100, 0], so the zoomed
        // content cannot pan past either edge.
        currentTransX = Math.min(Math.max(currentTransX, -width * (scaleX - 1f) - transXBound), transXBound);
        float transY = tempTransY;
        // With height 200, scaleY 1.5 and transYBound 0, transY stays within [0, 100].
        transY = Math.max(Math.min(transY, height * (scaleY - 1f) + transYBound), -transYBound);

        vals[2] = currentTransX;
        vals[0] = scaleX;
        vals[5] = transY;
        vals[4] = scaleY;

        matrix.setValues(vals);
    }

    public void refresh(Matrix newMatrix, BarLineChartBase<?> chart, boolean invalidate) {
        Matrix matrix = touchMatrix;
        matrix.set(newMatrix);

        limitTransAndScale(contentRect, matrix);

        if (invalidate) {
            chart.invalidate();
        }

        // Copying back makes the caller's matrix carry the clamped values as well.
        newMatrix.set(matrix);
    }
}
