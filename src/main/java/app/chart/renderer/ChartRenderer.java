/*
 * Abstract base for chart renderers that holds the paints and Holder used by subclasses, which
 * supply draw(Canvas) and pass their constructor arguments to AnalyticsComponent.
 */
package app.chart.renderer;

import app.util3.AnalyticsComponent;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.util.Holder;

public abstract class ChartRenderer extends AnalyticsComponent {
    public Paint drawPaint;
    public Paint highlightPaint;
    public Holder viewPortHandler;
    public Paint valuePaint;

    public abstract void draw(Canvas canvas);

    public ChartRenderer(Object obj, int i) {
        super(obj, i);
    }
}
