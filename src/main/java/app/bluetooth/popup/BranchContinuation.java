/*
 * Coroutine body that picks one of two dismiss callbacks from a captured result and runs it once,
 * without suspending. The result and both callbacks are fixed at construction. create copies them
 * onto a fresh instance bound to a new completion, and invoke builds that copy and runs its body
 * with Unit.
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

public final class BranchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object $result;
    public final DialogDismissAction2 $onSuccess;
    public final DialogDismissAction $onFailure;

    public BranchContinuation(Object result, DialogDismissAction2 onSuccess, DialogDismissAction onFailure, Continuation completion) {
        super(2, completion);
        $result = result;
        $onSuccess = onSuccess;
        $onFailure = onFailure;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BranchContinuation($result, $onSuccess, $onFailure, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // Each invoke call starts from a fresh instance, so one object can be launched more than
        // once.
        return ((BranchContinuation) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only a Result.Failure selects onFailure; any other value, null included, runs onSuccess.
        if (this.$result instanceof Result.Failure) {
            this.$onFailure.invoke();
        } else {
            this.$onSuccess.invoke();
        }
        return Unit.INSTANCE;
    }
}
