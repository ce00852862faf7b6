package app.widget11;

import android.content.Context;

import app.explore3.DialogFactory;

import ComposeFunctions.Function2;

import continuations.Continuation2;

import runtime.UnitValue;

import suspending.SuspendLambda;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import coroutines.CoroutineScope;

/**
 * A coroutine body with no suspension point, so it completes on its first resume.
 */
public final class WidgetUpdateCoroutine extends SuspendLambda implements Function2 {
    public final Context context;

    public WidgetUpdateCoroutine(Context context, Continuation2 continuation2) {
        super(2, continuation2);
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // A fresh instance per call keeps the captured context while binding the new continuation.
        return new WidgetUpdateCoroutine(this.context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetUpdateCoroutine) create((CoroutineScope) obj, (Continuation2) obj2))
            .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This local is never used, because the body never suspends.
        CoroutineSingletons coroutineSingletons =
            CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before doing any work.
        ResultKt.throwOnFailure(obj);
        return DialogFactory.create(this.context, 7, null);
    }
}
