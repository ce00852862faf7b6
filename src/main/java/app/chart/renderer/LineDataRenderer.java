/*
 * Draws a line chart's value labels and area fills onto a Canvas. draw first checks that few
 * enough entries are visible for the current zoom. For each visible data set, it maps the entries
 * in the index window held by bufferHolder to pixels with the transformer's matrices, then writes
 * formatted values above the points that fall inside the content area. drawFill closes a data
 * set's line path down to its fill position and paints the enclosed area in the set's fill color.
 * The transformer's valueBuffer and a pooled PointUtils object are reused on each pass.
 */
package app.chart.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.protobuf.o0ooOOo_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.partner.OmPartner;

import app.chart.dataset.LineDataSet;

import app.chart.formatter.ValueFormatter;

import app.chart3.ChartUtilsExt;
import app.chart3.PointFHelper;
import app.chart3.PointUtils;

import app.util.Holder;

import socket.task.TransformerHelper;

public final class LineDataRenderer extends ChartRenderer {
    public Bitmap.Config bitmapConfig;
    public Canvas bitmapCanvas;
    public WeakReference bitmapRef;
    public LineChart chart;
    public Path cubicBezierPath;
    public Path fillPath;
    public Path linePath;
    public HashMap pathCache;
    public Paint renderPaint;
    public o0ooOOo_2 bufferHolder;
    public Path pathBuffer;
    public float[] valuesBuffer;
    public float[] pointBuffer;

    /**
     * Changes the passed path: it adds two segments down to the fill position, at the x of the
     * entries with indices OooO00o + OooO0OO and OooO00o, closes the path and converts it to pixel
     * coordinates.
     */
    public final void drawFill(Canvas canvas, LineDataSet lineDataSet, Path path, TransformerHelper transformerHelper, o0ooOOo_2 appPackageHolder) {
        OmPartner fillFormatter = lineDataSet.fillFormatter;
        LineChart lineChart = this.chart;
        fillFormatter.getClass();
        float fillMin = OmPartner.getFillPosition(lineDataSet, lineChart);
        path.lineTo(lineDataSet.getEntryForIndex(appPackageHolder.OooO00o + appPackageHolder.OooO0OO).x, fillMin);
        path.lineTo(lineDataSet.getEntryForIndex(appPackageHolder.OooO00o).x, fillMin);
        path.close();
        transformerHelper.pathValueToPixel(path);
        int fillColor = lineDataSet.fillColor;
        // Alpha comes from fillAlpha in the top byte and RGB from fillColor: color 0xFF336699 with
        // alpha 0x40 becomes 0x40336699.
        int color = lineDataSet.fillAlpha << 24 | fillColor & 0xffffff;
        DisplayMetrics metrics = ChartUtilsExt.metrics;
        // Restoring to the saved count undoes the clip, so later drawing on the same canvas is not
        // clipped.
        int save = canvas.save();
        canvas.clipPath(path);
        canvas.drawColor(color);
        canvas.restoreToCount(save);
    }

    @Override
    public final void draw(Canvas canvas) {
        Holder holder = this.viewPortHandler;
        Paint paint = this.valuePaint;
        o0ooOOo_2 appPackageHolder = this.bufferHolder;
        LineChart lineChart = this.chart;
        float entryCount = lineChart.getData().getEntryCount();
        float maxVisibleCount = lineChart.getMaxVisibleCount();
        PointFHelper pointFHelper = (PointFHelper) this.viewPort;
        // values are only drawn while few enough entries are visible
        if (entryCount < maxVisibleCount * pointFHelper.scaleX) {
            // With 500 entries, a limit of 100 and scaleX 6, 500 < 600 and values are drawn; at
            // scaleX 5 nothing is drawn.
            ArrayList arrayList = lineChart.getLineData().OooO;
            for (int i = 0; i < arrayList.size(); i++) {
                LineDataSet lineDataSet = (LineDataSet) arrayList.get(i);
                // Skips hidden sets, empty sets and sets that draw neither values nor circles.
                if (lineDataSet.visible && (lineDataSet.drawValues || lineDataSet.drawCircles) && lineDataSet.entries.size() >= 1) {
                    paint.setTypeface(null);
                    paint.setTextSize(lineDataSet.valueTextSize);
                    TransformerHelper transformer = lineChart.getTransformer(lineDataSet.axisDependency);
                    // The offset is truncated to int and halved when there is no hole: radius 4
                    // gives 7, or 3 without a hole.
                    int valueOffsetY = (int) (lineDataSet.circleRadius * 1.75f);
                    if (!lineDataSet.drawCircleHole) {
                        valueOffsetY /= 2;
                    }
                    // Called before OooO00o and OooO0O0 are read below; they serve as the first
                    // index and the last index of the entry window.
                    appPackageHolder.OoooOOo(lineChart, lineDataSet);
                    holder.getClass();
                    int from = appPackageHolder.OooO00o;
                    // Two floats per entry, with both ends included: from 10 and OooO0O0 15 give 6
                    // entries and 12 floats.
                    int size = ((int) ((appPackageHolder.OooO0O0 - from) * 1.0f) + 1) * 2;
                    // The buffer stored on the transformer is replaced only when its length
                    // differs, so each data set drawn overwrites the same array.
                    if (((float[]) transformer.valueBuffer).length != size) {
                        transformer.valueBuffer = new float[size];
                    }
                    float[] positions = (float[]) transformer.valueBuffer;
                    for (int j = 0; j < size; j += 2) {
                        Entry entryForIndex = lineDataSet.getEntryForIndex(j / 2 + from);
                        // Missing entries are written as (0, 0), so every slot pair in the buffer
                        // holds a point.
                        if (entryForIndex != null) {
                            positions[j] = entryForIndex.x;
                            positions[j + 1] = entryForIndex.y * 1.0f;
                        } else {
                            positions[j] = 0.0f;
                            positions[j + 1] = 0.0f;
                        }
                    }
                    // Builds the value-to-pixel matrix from the value matrix, then the viewport
                    // touch matrix, then the offset matrix, and maps the buffer in place, so
                    // positions then holds pixel coordinates.
                    Matrix matrix = (Matrix) transformer.valueToPixelMatrix;
                    matrix.set((Matrix) transformer.valueMatrix);
                    matrix.postConcat(((PointFHelper) transformer.viewPort).touchMatrix);
                    matrix.postConcat((Matrix) transformer.offsetMatrix);
                    matrix.mapPoints(positions);
                    ValueFormatter valueFormatter = lineDataSet.valueFormatter;
                    if (valueFormatter == null) {
                        valueFormatter = ChartUtilsExt.defaultValueFormatter;
                    }
                    PointUtils pointUtils = lineDataSet.valueOffset;
                    // A pooled copy of valueOffset is converted from dp to pixels and returned to
                    // the pool after the loop.
                    PointUtils pointUtils2 = (PointUtils) PointUtils.POOL.acquire();
                    pointUtils2.x = pointUtils.x;
                    pointUtils2.y = pointUtils.y;
                    pointUtils2.x = ChartUtilsExt.convertDpToPixel(pointUtils2.x);
                    pointUtils2.y = ChartUtilsExt.convertDpToPixel(pointUtils2.y);
                    for (int j = 0; j < positions.length; j += 2) {
                        float x = positions[j];
                        float y = positions[j + 1];
                        // The loop stops at the first point past the right edge, which ends the
                        // pass when x grows with index; points left of the left edge are skipped.
                        if (!pointFHelper.isInBoundsRight(x)) {
                            break;
                        }
                        if (pointFHelper.isInBoundsLeft(x)) {
                            RectF contentRect = pointFHelper.contentRect;
                            // Bottom is compared with y truncated to two decimals, for example
                            // 300.456 becomes 300.45.
                            if (contentRect.top <= y && contentRect.bottom >= ((int) (y * 100.0f)) / 100.0f) {
                                // Buffer pair j/2 belongs to entry OooO00o + j/2 of the data set.
                                int index = j / 2;
                                Entry entry = lineDataSet.getEntryForIndex(appPackageHolder.OooO00o + index);
                                if (lineDataSet.drawValues) {
                                    valueFormatter.getClass();
                                    String formattedValue = valueFormatter.getFormattedValue(entry.y);
                                    ArrayList colors = lineDataSet.colors;
                                    // Colors cycle by index: with three colors, index 4 uses
                                    // colors[1].
                                    paint.setColor(((Integer) colors.get(index % colors.size())).intValue());
                                    // The text baseline sits valueOffsetY pixels above the point.
                                    canvas.drawText(formattedValue, x, y - valueOffsetY, paint);
                                }
                                entry.getClass();
                            }
                        }
                    }
                    PointUtils.POOL.recycle(pointUtils2);
                }
            }
        }
    }

    public LineDataRenderer(Object obj, int i) {
        super(obj, i);
    }
}
