package app.standby.ui;

import androidx.compose.ui.input.pointer.PointerInputScope;

import app.function.Function2;

import app.util4.ResultKt;

import app.lang.UnitValue;

import app.coroutines.SuspendLambda;

import app.intrinsics.CoroutineSingletons;

import app.continuation.Continuation2;

/**
 * Pointer-input block that returns at once without suspending, so it handles no pointer events.
 */
public final class EmptyPointerInputLambda extends SuspendLambda implements Function2 {
    public EmptyPointerInputLambda(int i, Continuation2 prop) {
        super(i, prop);
    }

    public final Continuation2 create(Object obj, Continuation2 prop) {
        // The arity of 2 matches invoke, which takes the pointer scope plus the continuation.
        return new EmptyPointerInputLambda(2, prop);
    }

    public final Object invoke(Object obj, Object obj2) {
        EmptyPointerInputLambda lambda = (EmptyPointerInputLambda) create((PointerInputScope) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return UnitValue.INSTANCE;
    }
}
