/*
 * Drawable that fills the whole canvas with its public paint, reports itself opaque, and forwards
 * alpha and color filter changes to that paint. The paint field starts null, so it must be set
 * before drawing or calling any setter.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class PaintDrawable extends Drawable {
    public Paint paint;

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPaint(this.paint);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public final void setAlpha(int n) {
        this.paint.setAlpha(n);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
