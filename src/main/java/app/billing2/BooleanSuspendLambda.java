package app.billing2;

import functions.Function2;

import results.UnitValue;

import coroutines.SuspendLambda;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import resultutils.ResultKt;

/**
 * Suspend lambda that returns its Boolean argument unchanged; it is useful as an identity
 * predicate for flow filters.
 */
public final class BooleanSuspendLambda extends SuspendLambda implements Function2 {
    public boolean result;

    public BooleanSuspendLambda(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }

    @Override // coroutines.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // The arity is always 2 here, whatever value the original instance was built with.
        BooleanSuspendLambda booleanSuspendLambda = new BooleanSuspendLambda(2, continuation2);
        // A null argument would throw NullPointerException on unboxing.
        booleanSuspendLambda.result = ((Boolean) obj).booleanValue();
        return booleanSuspendLambda;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation2 continuation2 = (Continuation2) obj2;
        // A fresh instance is made on each call, so concurrent invocations never share the result
        // field.
        return ((BooleanSuspendLambda) create(Boolean.valueOf(booleanValue), continuation2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // It never suspends; it returns the captured boolean straight away.
        return Boolean.valueOf(this.result);
    }
}
