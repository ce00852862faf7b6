package vip;

import androidx.lifecycle.ViewModelKt;

import io.belvinor.android.box.ui.vip.PurchaseVipActivity;

import app.explore.viewmodel.CountdownTimerCoroutine;
import app.explore.viewmodel.MainViewModel;

import functions.Function2;

import core.UnitValue;

import coroutines.Continuation;
import continuation.SuspendLambda;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import concurrent.CoroutineScope;
import concurrent.CoroutineLauncher;

/**
 * Launched from the lifetime purchase screen to start the view model's countdown timer.
 */
public final class PurchaseVipLaunchCoroutine extends SuspendLambda implements Function2 {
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
        PurchaseVipLaunchCoroutine coroutine = (PurchaseVipLaunchCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        UnitValue unit = UnitValue.INSTANCE;
        // The body does not suspend, so Unit is returned without checking for suspension.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int flag = PurchaseVipActivity.defaultFlag;
		MainViewModel viewModel = activity.getViewModel();
		// mask 3: default context and start
		CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CountdownTimerCoroutine(viewModel, null), 3);
        return UnitValue.INSTANCE;
    }
}
