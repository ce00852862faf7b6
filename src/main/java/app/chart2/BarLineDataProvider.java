/*
 * Chart data source for bar and line charts that adds visible X-range bounds and narrows getData
 * to BarData.
 */
package app.chart2;

import chartdata.BarData;

public interface BarLineDataProvider extends ChartDataProvider {
    float getLowestVisibleX();
    float getHighestVisibleX();
    BarData getData();
}
