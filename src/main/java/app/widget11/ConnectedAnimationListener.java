/*
 * Starts PlayerSlideInAnimator, with the player binding and the Context, when the watched animator
 * starts; cancel, end and repeat do nothing. The coroutine runs in the HeadsetPopupReceiver's
 * scope, so that scope, not the animator, bounds how long it lives.
 */
package app.widget11;

import android.animation.Animator;
import android.content.Context;

import app.viewbinding.PlayerLayoutBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class ConnectedAnimationListener implements Animator.AnimatorListener {
    public final Context context;
    public final PlayerLayoutBinding session;
    public final HeadsetPopupReceiver state;

    public ConnectedAnimationListener(HeadsetPopupReceiver headsetPopupReceiver, PlayerLayoutBinding playerLayoutBinding, Context context) {
        this.state = headsetPopupReceiver;
        this.session = playerLayoutBinding;
        this.context = context;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The returned Job is not kept, so cancelling the animation does not stop the slide-in.
        // EmptyCoroutineContext adds nothing, which leaves the scope's own dispatcher in charge.
        BuildersKt.launch(this.state.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerSlideInAnimator(this.session, this.context, null));
    }
}
