package app.compose.components;

import app.function.Callback1;

import continuation.Continuation2;
import coroutine.SuspendLambda;
import intrinsics.CoroutineSingletons;
import base.UnitValue;

import app.util4.ResultKt;

import app.widget.data.WidgetStyle;

public final class UnitSuspendLambda extends SuspendLambda implements Callback1 {

    /**
     * Never suspends: a failed result is rethrown, otherwise WidgetStyle.NOT_SET is returned at
     * once.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(obj);
        return WidgetStyle.NOT_SET;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new UnitSuspendLambda(1, continuation2);
    }

    /**
     * Each call builds a fresh instance and runs it synchronously; its result is discarded and
     * NOT_SET returned.
     */
    @Override // app.function.Callback1
    public final Object invoke(Object obj) {
        ((UnitSuspendLambda) create((Continuation2) obj)).invokeSuspend(UnitValue.INSTANCE);
        return WidgetStyle.NOT_SET;
    }

    public UnitSuspendLambda(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }
}
