/*
 * Contract supplying chart data, Y-axis bounds, the maximum highlight distance and the maximum
 * visible count.
 */
package app.chart2;

import chartdata.ChartDataWrapper;

public interface ChartDataProvider {

    ChartDataWrapper getData();

    float getYChartMax();

    float getYChartMin();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
