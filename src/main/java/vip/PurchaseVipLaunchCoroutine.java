/*
 * Suspend block run as a composition effect that starts the view model's countdown and returns at
 * once. The countdown is launched in the view model's own scope, not the effect's scope. It is
 * therefore not cancelled when the effect leaves composition, and runs until that scope is
 * cancelled when the view model is cleared.
 */
package vip;

import androidx.lifecycle.ViewModelKt;

import io.belvinor.android.box.ui.vip.PurchaseVipActivity;

import app.explore.viewmodel.CountdownTimerCoroutine;
import app.explore.viewmodel.MainViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PurchaseVipLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseVipActivity activity;

    public PurchaseVipLaunchCoroutine(PurchaseVipActivity purchaseVipActivity, Continuation continuation) {
		super(2, continuation);
        this.activity = purchaseVipActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
		return new PurchaseVipLaunchCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance bound to the given continuation and runs its body once; the body
        // never suspends.
        PurchaseVipLaunchCoroutine coroutine = (PurchaseVipLaunchCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before anything is launched.
        ResultKt.throwOnFailure(result);
		// Each time this body runs, a new CountdownTimerCoroutine is launched with the default
		// context and start mode.
		MainViewModel viewModel = activity.getVipViewModel();
		// mask 3: default context and start
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CountdownTimerCoroutine(viewModel, null));
        return Unit.INSTANCE;
    }
}
