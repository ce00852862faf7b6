package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Blur algorithm interface is used by {@link BlurViewImpl} to blur a bitmap
 */
public interface BlurAlgorithm {
    /**
     * Applies blur to a source bitmap
     *
     * @param bitmap                     to be blurred
     * @param blurRadius value of the blur to apply
     * @return Bitmap with applied blur
     */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    /**
     * Procedure to run before bitmap blur
     */
    void prepare();

    /**
     * Draws bitmap (blurred with this algorithm) to a target canvas
     *
     * @param canvas Target canvas
     * @param bitmap Blurred bitmap. For some algorithms it is the bitmap to draw, but for others (e.g., RenderEffect) it can't be done.
     */
    void blit(Canvas canvas, Bitmap bitmap);

    /**
     * Frees up algorithm resources
     */
    void destroy();
}
