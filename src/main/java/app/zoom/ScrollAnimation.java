/*
 * Scrolls an ImageViewTouchBase toward an offset of (targetX, targetY) over 300 ms with a cubic
 * ease-out. Each run applies only the change since the previous frame, then re-posts itself until
 * the time is up. A last run may apply one more correction from OooO0OO. startTime must use the
 * System.currentTimeMillis clock.
 */
package app.zoom;

import android.graphics.RectF;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public final class ScrollAnimation implements Runnable {
    public final ImageViewTouchBase view;
    public final long startTime;
    public final double targetX;
    public final double targetY;
    /**
     * These hold the eased offset already applied, so the per-frame deltas add up to the full
     * target.
     */
    public double lastX;
    public double lastY;

    public ScrollAnimation(ImageViewTouchBase imageViewTouchBase, long startTime, double targetX, double targetY) {
        this.view = imageViewTouchBase;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.lastX = 0.0d;
        this.lastY = 0.0d;
    }

    @Override
    public final void run() {
        // Elapsed time is capped at 300 so the eased value never passes 1.
        double min = Math.min(300.0d, System.currentTimeMillis() - this.startTime);
        ImageViewTouchBase imageViewTouchBase = this.view;
        // The call only throws if OooO0oO is null; it does not affect the computed values.
        imageViewTouchBase.OooO0oO.getClass();
        // cubic ease-out over 300 ms
        double progress = min / 300.0d - 1.0d;
        // The result runs from 0 at the start to 1 at 300 ms. Example: at 150 ms, progress is -0.5
        // and eased is 0.875, so a targetX of 100 gives x = 87.5.
        double eased = progress * progress * progress + 1.0d;
        double x = this.targetX * eased + 0.0d;
        imageViewTouchBase.OooO0oO.getClass();
        double y = eased * this.targetY + 0.0d;
        // Example: if lastX was 50 and x is now 87.5, this frame moves by 37.5.
        double dx = x - this.lastX;
        double dy = y - this.lastY;
        RectF bitmapRect = imageViewTouchBase.getBitmapRect();
        RectF rectF = imageViewTouchBase.OooOoo0;
        // The shared OooOoo0 rect is reused as a scratch holder for the delta. OooO0oo receives it
        // along with the bitmap rect before its left and top are read back.
        rectF.set((float) dx, (float) dy, 0.0f, 0.0f);
        imageViewTouchBase.OooO0oo(bitmapRect, rectF);
        imageViewTouchBase.OooO0o(rectF.left, rectF.top);
        imageViewTouchBase.OooO0O0();
        this.lastX = x;
        this.lastY = y;
        // Frames keep re-posting through OooOO0O until the 300 ms cap is reached. After that, the
        // code below runs once.
        if (min < 300.0d) {
            imageViewTouchBase.OooOO0O.post(this);
            return;
        }
        RectF centerRect = imageViewTouchBase.OooO0OO(imageViewTouchBase.OooO);
        float left = centerRect.left;
        // The correction step is skipped when both the left and top offsets are zero.
        if (left != 0.0f || centerRect.top != 0.0f) {
            float top = centerRect.top;
            RectF bitmapRect2 = imageViewTouchBase.getBitmapRect();
            RectF rectF2 = imageViewTouchBase.OooOoo0;
            rectF2.set((float) left, (float) top, 0.0f, 0.0f);
            imageViewTouchBase.OooO0oo(bitmapRect2, rectF2);
            imageViewTouchBase.OooO0o(rectF2.left, rectF2.top);
            imageViewTouchBase.OooO0O0();
        }
    }
}
