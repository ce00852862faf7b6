/*
 * Holds a LineChart and a raw list of Highlight objects, and offers a static search for the
 * smallest vertical pixel gap on one axis.
 */
package app.chart;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

final public class LineChartHelper implements HighlightSource {

    public LineChart chart;
    public ArrayList highlights;

    /**
     * Returns the smallest vertical pixel distance between py and the highlights on the given axis.
     */
    public static float findNearestDistance(ArrayList highlights, float py, int axis) {
        float minDistance = Float.MAX_VALUE;
        for (int i = 0; i < highlights.size(); i ++) {
            // The list is raw, so any element that is not a Highlight throws ClassCastException
            // here.
            Highlight highlight = (Highlight) highlights.get(i);
            if (highlight.axis != axis) continue;
            float cDistance = Math.abs(highlight.pixelY - py);
            if (cDistance >= minDistance) continue;
            minDistance = cDistance;
        }
        // With an empty list, or no entry on the axis, this stays Float.MAX_VALUE. For pixelY 10
        // and 25 with py 20, the result is 5.
        return minDistance;
    }
}
