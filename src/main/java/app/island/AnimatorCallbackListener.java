/*
 * Adapts a Kotlin Function0 to Android's Animator.AnimatorListener so that the function runs when
 * the animation it is attached to ends, while start, repeat and cancel events run nothing of their
 * own.
 */
package app.island;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class AnimatorCallbackListener implements Animator.AnimatorListener {
    public final int switching_field;
    public final Function0 callback;

    public AnimatorCallbackListener(Function0 callback, int i) {
        this.switching_field = i;
        this.callback = callback;
    }

    private void ignoreFifth(Animator animator) {
    }

    private void ignoreFirst(Animator animator) {
    }

    private void ignoreFourth(Animator animator) {
    }

    private void ignoreSecond(Animator animator) {
    }

    private void ignoreSixth(Animator animator) {
    }

    private void ignoreThird(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int i = this.switching_field;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        int i = this.switching_field;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.switching_field;
    }
}
