package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Wrapper around {@link Canvas} to use in blur calculations.
 * Purpose is to differentiate calls that we make from calls from outside (blurred Views)
 */
public final class BitmapCanvas extends Canvas { public BitmapCanvas(Bitmap bitmap) {
        // Adds no behaviour. Only its type is checked, by BlurViewImpl.draw.
        super(bitmap);
   }
}
