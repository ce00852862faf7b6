/*
 * A two-argument suspend lambda that holds a target value and two no-argument actions, and when
 * run calls exactly one action depending on whether the target is a kotlin Result failure. invoke
 * builds a fresh copy through create, runs its invokeSuspend at once with Unit and returns Unit,
 * so the body runs through without suspending.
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

public final class AlternateBranchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final DialogDismissAction2 primaryAction;
    public final DialogDismissAction fallbackAction;

    public AlternateBranchCoroutine(final Object target, final DialogDismissAction2 primaryAction, final DialogDismissAction fallbackAction, final Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.primaryAction = primaryAction;
        this.fallbackAction = fallbackAction;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new AlternateBranchCoroutine(this.target, this.primaryAction, this.fallbackAction, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final AlternateBranchCoroutine coroutine = (AlternateBranchCoroutine) create(scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons connectionState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, so neither action runs then.
        ResultKt.throwOnFailure(result);
        // A null target is not a failure, so it takes the primary branch.
        if (!(this.target instanceof Result.Failure)) {
            this.primaryAction.invoke();
        } else {
            this.fallbackAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
