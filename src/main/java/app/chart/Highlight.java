/*
 * Mutable point record holding data coordinates, pixel coordinates, an axis and a data set index.
 * LineChartHelper reads only pixelY and axis.
 */
package app.chart;

import app.ui.helpers.UiHelpersKt;

final public class Highlight {
    public float x;
    public float y;
    public float pixelX;
    public float pixelY;
    public int axis;
    public int dataSetIndex;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Highlight, x: ");
        sb.append(x);
        sb.append(", y: ");
        sb.append(y);
        sb.append(", dataSetIndex: ");
        // The stackIndex text is fixed at -1, and a helper combines it with dataSetIndex to finish
        // the string.
        return UiHelpersKt.appendStringAndInt(sb, ", stackIndex (only stacked barentry): -1", dataSetIndex);
    }
}
