/*
 * Animator listener whose callbacks leave the animation and window unchanged: start, repeat and
 * cancel are empty.
 */
package app.island;

import android.animation.Animator;
import android.view.WindowManager;

public final class SharedWindowManagerListener implements Animator.AnimatorListener {
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Reading this static field initializes ZenteNixController's class if that has not
        // happened yet.
        WindowManager manager = ZenteNixController.sharedWindowManager;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
