/*
 * Wraps a captured value and two callbacks in a two-argument suspend lambda whose body runs to
 * completion without suspending. invoke copies the instance through create with the caller's
 * continuation, runs invokeSuspend synchronously with Unit, discards its return and gives back
 * Unit. The branch is chosen only after the resume value itself has passed throwOnFailure.
 */
package app.explore;

import app.bluetooth.ui.DialogDismissAction;
import app.bluetooth.ui.DialogDismissAction2;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * Runs the primary action when the target is a successful result, otherwise the fallback action.
 */
public final class DualBranchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final DialogDismissAction2 primaryAction;
    public final DialogDismissAction fallbackAction;

    public DualBranchCoroutine(final Object target, final DialogDismissAction2 primaryAction, final DialogDismissAction fallbackAction, final Continuation continuation) {
        // Arity 2 matches Function2, which receives the scope and the continuation.
        super(2, continuation);
        this.target = target;
        this.primaryAction = primaryAction;
        this.fallbackAction = fallbackAction;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new DualBranchCoroutine(this.target, this.primaryAction, this.fallbackAction, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final DualBranchCoroutine coroutine = (DualBranchCoroutine) create(scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons connectionState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws here before either action is touched.
        ResultKt.throwOnFailure(result);
        // Any target that is not a Result.Failure instance, null included, runs primaryAction.
        if (!(this.target instanceof Result.Failure)) {
            this.primaryAction.invoke();
        } else {
            this.fallbackAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
