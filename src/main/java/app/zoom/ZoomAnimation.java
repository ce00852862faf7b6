/*
 * Animates a value on an ImageViewTouchBase by a cubic ease-in-out. It adds an eased share of
 * distance to startX and passes the result with (centerX, centerY) to OooOO0, which is the same
 * call ScaleListener feeds a clamped scale. It re-posts itself until the duration ends. It then
 * pulls the scale back to the minimum if it ended below.
 */
package app.zoom;

import android.graphics.PointF;

import app.eventbus.RingBuffer;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public final class ZoomAnimation implements Runnable {
    public final ImageViewTouchBase view;
    /**
     * run uses this value as the animation's total duration in milliseconds, not as a scale.
     */
    public final float targetScale;
    public final long startTime;
    public final float distance;
    public final float startX;
    public final float centerX;
    public final float centerY;

    public ZoomAnimation(ImageViewTouchBase imageViewTouchBase, float targetScale, long startTime, float distance, float startX, float centerX, float centerY) {
        this.view = imageViewTouchBase;
        this.targetScale = targetScale;
        this.startTime = startTime;
        this.distance = distance;
        this.startX = startX;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public final void run() {
        float elapsed = System.currentTimeMillis() - this.startTime;
        float total = this.targetScale;
        float min = Math.min(total, elapsed);
        ImageViewTouchBase imageViewTouchBase = this.view;
        RingBuffer ringBuffer = imageViewTouchBase.OooO0oO;
        double amount = (double) this.distance;
        ringBuffer.getClass();
        // cubic ease-in-out
        double progress = ((double) min) / (((double) total) / 2.0d);
        double eased;
        if (progress < 1.0d) {
            eased = amount / 2.0d * progress * progress * progress;
        } else {
            double shifted = progress - 2.0d;
            // Example: with a duration of 200 and a distance of 1.0, 50 ms gives 0.0625 and 150 ms
            // gives 0.9375. 200 ms gives exactly 1.0.
            eased = ((shifted * shifted * shifted) + 2.0d) * (amount / 2.0d);
        }
        float delta = (float) (((double) 0.0f) + eased);
        imageViewTouchBase.OooOO0(this.startX + delta, this.centerX, this.centerY);
        // Frames keep re-posting through OooOO0O until the elapsed time reaches the duration.
        // After that, the code below runs once.
        if (min < total) {
            imageViewTouchBase.OooOO0O.post(this);
            return;
        }
        // The view must actually be an ImageViewTouch here, or these casts throw
        // ClassCastException.
        if (imageViewTouchBase.getScale() < ((ImageViewTouch) imageViewTouchBase).getMinScale()) {
            ImageViewTouch imageViewTouch = (ImageViewTouch) imageViewTouchBase;
            float minScale = imageViewTouch.getMinScale();
            PointF center = imageViewTouch.getCenter();
            // The arguments are the minimum scale, the view's center, and 50.0f.
            imageViewTouchBase.OooOO0O(minScale, center.x, center.y, 50.0f);
        }
        imageViewTouchBase.OooO0O0();
    }
}
