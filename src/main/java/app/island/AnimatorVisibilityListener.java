/*
 * Ties a view's visibility to an animator's lifecycle, with the int mode choosing the behaviour:
 * modes 0 and 1 make the view visible when the animation starts, mode 2 sets it to GONE when the
 * animation ends, and cancel and repeat do nothing in any mode.
 */
package app.island;

import android.animation.Animator;
import android.view.View;

public final class AnimatorVisibilityListener implements Animator.AnimatorListener {
    public final int mode;
    public final View view;

    public AnimatorVisibilityListener(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
            case 1:
                break;
            case 2:
                this.view.setVisibility(View.GONE);
                break;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                this.view.setVisibility(View.VISIBLE);
                return;
            case 1:
                this.view.setVisibility(View.VISIBLE);
                return;
            case 2:
                break;
            default:
                // Every mode above 2 or below 0 lands here: before the animation runs, the view is
                // shown at scale 1 on both axes and at half opacity.
                View view = this.view;
                view.setVisibility(View.VISIBLE);
                view.setScaleY(1.0f);
                view.setScaleX(1.0f);
                view.setAlpha(0.5f);
                break;
        }
    }
}
