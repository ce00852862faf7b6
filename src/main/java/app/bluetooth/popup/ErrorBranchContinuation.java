/*
 * Coroutine body with the same branching as BranchContinuation: it reads a result captured at
 * construction, runs exactly one of two dismiss callbacks, then completes with Unit and never
 * suspends.
 */
package app.bluetooth.popup;

import app.bluetooth.ui.DialogDismissAction;
import app.bluetooth.ui.DialogDismissAction2;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorBranchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object $result;
    public final DialogDismissAction2 $onSuccess;
    public final DialogDismissAction $onFailure;

    public ErrorBranchContinuation(Object result, DialogDismissAction2 onSuccess, DialogDismissAction onFailure, Continuation completion) {
        super(2, completion);
        $result = result;
        $onSuccess = onSuccess;
        $onFailure = onFailure;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the captured result and callbacks unchanged; the value argument is ignored, so
        // the branch always depends on the constructor's result.
        return new ErrorBranchContinuation($result, $onSuccess, $onFailure, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((ErrorBranchContinuation) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before either callback can run.
        ResultKt.throwOnFailure(result);
        if (this.$result instanceof Result.Failure) {
            // A Result.Failure runs onFailure; every other value, including null, runs onSuccess.
            this.$onFailure.invoke();
        } else {
            this.$onSuccess.invoke();
        }
        return Unit.INSTANCE;
    }
}
