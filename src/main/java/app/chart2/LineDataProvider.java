/*
 * Bar/line data provider that also exposes its data as LineData.
 */
package app.chart2;

import chartdata.LineData;

public interface LineDataProvider extends BarLineDataProvider {
    LineData getLineData();
}
