package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BlurView (Dimezis/BlurView, a JitPack-only library): the frame whose background shows
 * the blurred content behind it. The blurring is done by the app's own controller
 * (app/blur/BlurViewImpl), which captures the root view, blurs it and draws it over this frame; the
 * code here only calls View members, so the frame itself is plain.
 */
public class BlurView extends FrameLayout {
    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
