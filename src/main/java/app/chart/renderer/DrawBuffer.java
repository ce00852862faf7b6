/*
 * Holds a reusable Path, an array of Bitmaps and the LineDataRenderer it belongs to.
 */
package app.chart.renderer;

import android.graphics.Bitmap;
import android.graphics.Path;

public final class DrawBuffer {
    public Bitmap[] bitmaps;
    public final Path path = new Path();
    public final LineDataRenderer renderer;

    public DrawBuffer(LineDataRenderer lineDataRenderer) {
        this.renderer = lineDataRenderer;
    }
}
