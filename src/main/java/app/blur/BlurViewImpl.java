/*
 * Captures the root view's content under a BlurView into a reduced bitmap, blurs it and draws it
 * back scaled up. The constructor runs updateSize, which builds blurBitmap and blurCanvas and
 * registers a pre-draw listener so blurContent runs again before each frame. draw then blits the
 * result into the view's own canvas, with an optional tint. blurEnabled gates both capture and
 * drawing. destroy unregisters the listener and releases the algorithm.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import eightbitlab.com.blurview.BlurView;

public final class BlurViewImpl implements BlurController {
    public final BlurView blurView;
    public final ViewGroup rootView;
    /**
     * Screen positions reused on every capture to find the blur view's offset inside the root
     * view.
     */
    public final int[] parentLocation = new int[2];
    public final int[] selfLocation = new int[2];
    public int overlayColor;
    public float blurRadius = 16f;
    public boolean blurEnabled;
    public Bitmap blurBitmap;
    public BitmapCanvas blurCanvas;
    public final PreDrawListener preDrawListener = new PreDrawListener(this);
    public final BlurAlgorithm algorithm;

    public BlurViewImpl(BlurView blurView, ViewGroup rootView, int overlayColor, BlurAlgorithm algorithm) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.overlayColor = overlayColor;
        this.algorithm = algorithm;
        // RenderEffectBlur uses the view's context for its software-canvas renderer, which blit
        // creates lazily.
        if (algorithm instanceof RenderEffectBlur) {
            ((RenderEffectBlur) algorithm).context = blurView.getContext();
        }
        updateSize(blurView.getMeasuredWidth(), blurView.getMeasuredHeight());
    }

    public void updateSize(int width, int height) {
        setBlurAutoUpdate(true);
        algorithm.getClass();
        // A zero scaled side turns drawing off and returns, leaving blurEnabled and any existing
        // bitmap unchanged.
        if (((int) Math.ceil(height / 6f)) == 0 || ((int) Math.ceil(width / 6f)) == 0) {
            blurView.setWillNotDraw(true);
            return;
        }
        blurView.setWillNotDraw(false);
        int scaledWidth = (int) Math.ceil(width / 6f);
        // round the scaled width up to a multiple of 64
        int mod = scaledWidth % 64;
        if (mod != 0) {
            scaledWidth = scaledWidth - mod + 64;
        }
        // Height keeps the view's aspect ratio: 1080x1920 gives width 180, rounded up to 192, a
        // ratio of 5.625, and height ceil(341.3) = 342.
        int scaledHeight = (int) Math.ceil(height / (width / (float) scaledWidth));
        algorithm.prepare();
        blurBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        blurCanvas = new BitmapCanvas(blurBitmap);
        blurEnabled = true;
        blurContent();
    }

    public void blurContent() {
        if (!blurEnabled) {
            return;
        }
        // Cleared to transparent so nothing from the previous frame remains under transparent root
        // content.
        blurBitmap.eraseColor(0);
        blurCanvas.save();
        rootView.getLocationOnScreen(parentLocation);
        blurView.getLocationOnScreen(selfLocation);
        int dx = selfLocation[0] - parentLocation[0];
        int dy = selfLocation[1] - parentLocation[1];
        float scaleY = blurView.getHeight() / (float) blurBitmap.getHeight();
        float scaleX = blurView.getWidth() / (float) blurBitmap.getWidth();
        // The translation is in bitmap pixels because it comes before the scale, and it moves the
        // area under the blur view to the bitmap origin.
        blurCanvas.translate(-dx / scaleX, -dy / scaleY);
        blurCanvas.scale(1 / scaleX, 1 / scaleY);
        rootView.draw(blurCanvas);
        blurCanvas.restore();
        blurBitmap = algorithm.blur(blurBitmap, blurRadius);
    }

    @Override
    public BlurController setBlurAutoUpdate(boolean enabled) {
        View view = rootView;
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // Removed first so repeated calls, as from each remeasure, never register the listener
        // twice.
        viewTreeObserver.removeOnPreDrawListener(preDrawListener);
        if (enabled) {
            view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        return this;
    }

    @Override
    public void remeasure() {
        updateSize(blurView.getMeasuredWidth(), blurView.getMeasuredHeight());
    }

    @Override
    public void destroy() {
        setBlurAutoUpdate(false);
        algorithm.destroy();
        blurEnabled = false;
    }

    @Override
    public boolean draw(Canvas canvas) {
        if (blurEnabled) {
            // The root view's capture in blurContent also draws this view; on that BitmapCanvas it
            // draws nothing and returns false.
            if (canvas instanceof BitmapCanvas) {
                return false;
            }
            float scaleY = blurView.getHeight() / (float) blurBitmap.getHeight();
            float scaleX = blurView.getWidth() / (float) blurBitmap.getWidth();
            canvas.save();
            canvas.scale(scaleX, scaleY);
            algorithm.blit(canvas, blurBitmap);
            canvas.restore();
            // The tint is drawn after restore, so it covers the view at full, unscaled size; a
            // value of 0 skips it.
            if (overlayColor != 0) {
                canvas.drawColor(overlayColor);
            }
        }
        return true;
    }
}
