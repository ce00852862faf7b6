package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for BlurView (Dimezis/BlurView, a JitPack-only library): the frame whose background shows
 * the blurred content behind it. The blurring is done by the app's own controller
 * (app/blur/BlurViewImpl), which captures the root view, blurs it and draws it over this frame; the
 * code here only calls View members and the setup chain setupWith(root).setBlurRadius(r)
 * .setOverlayColor(c). This stand-in keeps the root and radius and draws the overlay colour over
 * the frame's background, under its children; it draws no blur.
 */
public class BlurView extends FrameLayout {
    private ViewGroup blurRoot;
    private float blurRadius;
    private int overlayColor;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the view whose content lies behind this frame; the chain goes on on this view. */
    public BlurView setupWith(ViewGroup rootView) {
        blurRoot = rootView;
        setWillNotDraw(false);
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }

    public BlurView setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero means no overlay, as before setup.
        if (blurRoot != null && overlayColor != 0) {
            canvas.drawColor(overlayColor);
        }
    }
}
