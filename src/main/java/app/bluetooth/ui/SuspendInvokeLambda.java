/*
 * A coroutine body that runs a captured Function0 once and completes with Unit without ever
 * suspending. invoke builds a fresh instance bound to the given continuation and runs
 * invokeSuspend on it directly.
 */
package app.bluetooth.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SuspendInvokeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 block;

    public SuspendInvokeLambda(Function0 block, Continuation completion) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, completion);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only block carries over to the new instance.
        return new SuspendInvokeLambda(this.block, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SuspendInvokeLambda created = (SuspendInvokeLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // This runs synchronously. invokeSuspend returns Unit rather than COROUTINE_SUSPENDED, so
        // by the time Unit is returned here the body has completed.
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before block runs.
        ResultKt.throwOnFailure(result);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
