package device.identifier;

import app.unit.UnitValue;

import app.coroutine.api.Continuation2;

import app.coroutine.impl.SuspendLambda;

import app.coroutine.intrinsics.CoroutineSingletons;

import app.util4.ResultKt;

import app.coroutine.scope.CoroutineScope;

import app.function.Function2;

public final class ClampIndexSuspend extends SuspendLambda implements Function2 {
    public final int index;
    public final ActionItem owner;

    public ClampIndexSuspend(ActionItem owner, int i, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = owner;
        this.index = i;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ClampIndexSuspend(this.owner, this.index, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClampIndexSuspend) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(obj);
        // Clamps the current index into 0..index-1. For example, index 3 with current 5 gives 2,
        // and index 0 or less gives 0.
        int min = Math.min(this.index - 1, this.owner.currentIndex());
        if (min < 0) {
            min = 0;
        }
        // The state is written only on change, avoiding a redundant update.
        if (min != this.owner.currentIndex()) {
            this.owner.indexState.setValue(min);
        }
        return UnitValue.INSTANCE;
    }
}
