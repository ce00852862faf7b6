/*
 * Animator end callback whose action on target depends on mode: mode 0 treats target as a
 * RollingTextView and calls OooO0Oo() on its OooOO0O field, while any other mode resets a
 * ViewAnimator.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.yy.mobile.rollingtextview.RollingTextView;

import app.upload.ViewAnimator;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public AnimationEndListener(Object any, int index) {
        this.mode = index;
        this.target = any;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0: {
                ((RollingTextView) this.target).OooOO0O.OooO0Oo();
                break;
            }
            // Every mode other than 0 lands here, so target must then be a ViewAnimator or the
            // cast throws ClassCastException.
            default: {
                ViewAnimator viewAnimator = (ViewAnimator) this.target;
                viewAnimator.setState(0);
                viewAnimator.animator = null;
            }
        }
    }

    public final int mode;
    public final Object target;
}
