/*
 * Runs one coroutine body for the when-locked charging activity. When invoked with a scope and a
 * continuation, it makes a fresh instance bound to the same activity and runs its body. The body
 * shows dialog kind 7 through DialogFactory and returns that call's result.
 */
package app.charging;

import io.belvinor.android.box.ui.charging.ChargingAnimationWhenLockedActivity;

import app.explore3.DialogFactory;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ChargingWhenLockedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChargingAnimationWhenLockedActivity activity;

    public ChargingWhenLockedSuspendLambda(ChargingAnimationWhenLockedActivity activity, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChargingWhenLockedSuspendLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be a CoroutineScope and continuation a Continuation, or the casts throw
        // before any work runs.
        return ((ChargingWhenLockedSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the dialog is never shown after a failure.
        ResultKt.throwOnFailure(result);
        // The null third argument is passed unchanged each time; the dialog call's return value
        // becomes the coroutine's result.
        return DialogFactory.showDialog(this.activity, 7, null);
    }
}
