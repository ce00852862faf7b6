/*
 * Suspend block on a ScrollScope that does nothing beyond rethrowing a failed result and returning
 * Unit. It serves where a scroll action is needed but no movement is.
 */
package device.identifier;

import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class NoOpSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpSuspend(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Copies always use arity 2, whatever value the constructor was given.
        return new NoOpSuspend(2, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a ScrollScope fails the cast here.
        return ((NoOpSuspend) create((ScrollScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resume value is a failed Result.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
