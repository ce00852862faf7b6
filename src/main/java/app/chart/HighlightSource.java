/*
 * Empty marker interface with no methods, implemented by LineChartHelper.
 */
package app.chart;

public interface HighlightSource {}
