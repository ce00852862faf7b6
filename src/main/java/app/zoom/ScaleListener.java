/*
 * Turns pinch gestures into scale updates on an ImageViewTouch when that view's Oooo0O0 flag is
 * set. The first qualifying gesture event only arms the listener, and later events apply the new
 * scale.
 */
package app.zoom;

import android.view.ScaleGestureDetector;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * Once set to true it is never reset here, so arming happens only once per listener.
     */
    public boolean started = false;
    public final ImageViewTouch imageView;

    public ScaleListener(ImageViewTouch imageViewTouch) {
        super();
        this.imageView = imageViewTouch;
    }


    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float currentSpan = scaleGestureDetector.getCurrentSpan() - scaleGestureDetector.getPreviousSpan();
        ImageViewTouch imageViewTouch = imageView;
        // Example: a scale of 1.0 with a factor of 1.5 gives 1.5, which is then clamped below.
        float newScale = imageViewTouch.getScale() * scaleGestureDetector.getScaleFactor();
        if (imageViewTouch.Oooo0O0 && this.started && currentSpan != 0.0f) {
            imageViewTouch.OooOOO0 = true;
            // The scale is clamped to at most getMaxScale and at least 0.1 under getMinScale.
            // Example: with a min of 1.0 and a proposed 0.5, the value passed is 0.9.
            imageViewTouch.OooOO0(Math.min(imageViewTouch.getMaxScale(), Math.max(newScale, imageViewTouch.getMinScale() - 0.1f)), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
            imageViewTouch.Oooo000 = 1;
            imageViewTouch.invalidate();
            return true;
        } else if (!imageViewTouch.Oooo0O0) {
            return true;
        } else {
            // This branch is reached when the flag is on but the listener is not yet armed, or
            // when the span did not change. Every path returns true.
            if (!this.started) {
                this.started = true;
            }
            return true;
        }
    }
}
