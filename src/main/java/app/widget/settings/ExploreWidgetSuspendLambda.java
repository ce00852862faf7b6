package app.widget.settings;

import functions.Callback1;

import unit.UnitValue;

import continuation.Continuation2;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import result.ResultKt;

/**
 * Single-argument suspend callback that returns the fragment's background field when run; it
 * completes without suspending.
 */
public final class ExploreWidgetSuspendLambda extends SuspendLambda implements Callback1 {
    public final WidgetEditFragment state;

    public ExploreWidgetSuspendLambda(WidgetEditFragment state, Continuation2 continuation) {
        super(1, continuation);
        this.state = state;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new ExploreWidgetSuspendLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        // Each call creates a fresh instance, so no state carries over between invocations.
        return ((ExploreWidgetSuspendLambda) create((Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Reads the field at run time, not at creation, so later changes to background are seen.
        return this.state.background;
    }
}
