/*
 * Two-argument suspend lambda that returns the Boolean it is given without ever suspending. invoke
 * unboxes the first argument, create copies it into a fresh instance bound to the caller's
 * continuation, and invokeSuspend hands it straight back.
 */
package app.billing2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class BooleanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean result;

    public BooleanSuspendLambda(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        // A new instance for each call keeps result separate per invocation. The arity 2 matches
        // Function2.
        BooleanSuspendLambda booleanSuspendLambda = new BooleanSuspendLambda(2, continuation2);
        booleanSuspendLambda.result = ((Boolean) obj).booleanValue();
        return booleanSuspendLambda;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation2 = (Continuation) obj2;
        return ((BooleanSuspendLambda) create(Boolean.valueOf(booleanValue), continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is never returned, so the lambda completes at once. throwOnFailure
        // rethrows if it is resumed with a failure instead of Unit.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.result);
    }
}
