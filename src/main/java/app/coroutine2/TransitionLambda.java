/*
 * One-shot suspend block that moves an AppPrefs animation state to a given LottieComposition and
 * alpha, resets the iteration to 1 and stops playback, optionally clearing the frame time. create
 * copies the four captured values into a new instance bound to a completion. invoke calls create
 * and then runs invokeSuspend at once with Unit, so every change is applied synchronously before
 * Unit is returned.
 */
package app.coroutine2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

import lottie.LottieComposition;

public final class TransitionLambda extends SuspendLambda implements Function1<Object, Object> {
    public final AppPrefs state;

    public final LottieComposition animation;

    public final float alpha;

    public final boolean resetValue;

    /**
     * carry decides whether frameTime is cleared; arity 1 matches Function1.
     */
    public TransitionLambda(AppPrefs instance, LottieComposition composition, float targetAlpha, boolean carry, Continuation continuation) {
        super(1, continuation);
        state = instance;
        animation = composition;
        alpha = targetAlpha;
        resetValue = carry;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new TransitionLambda(state, animation, alpha, resetValue, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        Continuation action = (Continuation) continuation;
        TransitionLambda invoked = (TransitionLambda) create(action);
        var pair = Unit.INSTANCE;
        invoked.invokeSuspend(pair);
        return pair;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any state is touched, so nothing is left
        // half updated.
        ResultKt.throwOnFailure(result);
        AppPrefs value = state;
        LottieComposition iterator = animation;
        // jump straight to the given composition and value, stopping playback
        value.composition.setValue(iterator);
        value.setAlpha(alpha);
        value.setIteration(1);
        value.running.setValue(Boolean.FALSE);
        if (resetValue) {
            // Written only when resetValue is true; otherwise the previous frameTime stays in
            // place.
            value.frameTime.setValue(Long.MIN_VALUE);
        }

        return Unit.INSTANCE;
    }
}
