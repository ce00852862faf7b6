/*
 * Bundles a fixed set of anti-aliased Paint objects with a few mutable drawing values. The
 * constructor sets up every paint once, so drawing code reads the final paints and writes the
 * public numeric fields and bounds directly. startIndex, endIndex and sampleCount are not set here
 * and start at zero.
 */
package app.dispatch;

import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;

public final class DrawingPaints {
    
    public RectF bounds;
    
    public int endIndex;
    
    public final Paint fillPaint;
    
    public final Paint gridPaint;
    
    public final Paint penPaint;
    
    public float radius;
    
    public final Paint redPaint;
    
    public float ratio;
    
    public int startIndex;
    
    public final Paint whitePaint;
    
    public DrawingPaints() {
        // created but never applied to a canvas
        new PaintFlagsDrawFilter(0, 3);
        // The radius starts at 20 and the ratio, set below, at 0.4. Both are public and can be
        // changed after construction.
        radius = 20.0F;
        penPaint = new Paint();
        penPaint.setAntiAlias(true);
        // Stroke widths step down from 8 for the pen to 4 for blue and 2 for red, so pen strokes
        // draw thickest.
        penPaint.setStrokeWidth(8);
        penPaint.setColor(0xffffff00);
        penPaint.setColor(0xffffff00);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        bluePaint = new Paint();
        bluePaint.setAntiAlias(true);
        bluePaint.setStrokeWidth(4);
        bluePaint.setColor(0xff0000ff);
        bluePaint.setColor(0xff0000ff);
        bluePaint.setStrokeCap(Paint.Cap.ROUND);
        redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setStrokeWidth(2);
        redPaint.setColor(0xffff0000);
        redPaint.setColor(0xffff0000);
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(0xffffffff);
        whitePaint.setColor(0xffffffff);
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(0xff111111);
        // Starts as an empty rectangle at the origin until a caller assigns real bounds.
        bounds = new RectF(0, 0, 0, 0);
        // configured locally and not kept
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(3);
        ratio = 0.4F;
        fillPaint = new Paint();
        // setFlags replaces the whole flag set, so setAntiAlias runs after it to leave
        // anti-aliasing switched on.
        fillPaint.setFlags(1);
        fillPaint.setAntiAlias(true);
    }
    
    public final Paint bluePaint;
    
    public int sampleCount;
}
