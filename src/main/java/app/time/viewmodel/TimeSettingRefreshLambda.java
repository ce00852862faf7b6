package app.time.viewmodel;

import androidx.lifecycle.ViewModelKt;

import app.countdown.CountdownViewModel;
import app.countdown.UpdateCountdownJob;

import ComposeFunctions.Function2;

import unit.UnitValue;

import continuation.Continuation;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import result.ResultKt;

import scope.CoroutineScope;
import scope.CoroutineLauncher;
import scope.IoDispatcher;

/**
 * Two-argument suspend block that starts a countdown refresh job on the view model's own scope and
 * returns without waiting for it.
 */
public final class TimeSettingRefreshLambda extends SuspendLambda implements Function2 {
    public final CountdownViewModel $clockViewModel;

    public TimeSettingRefreshLambda(CountdownViewModel countdownViewModel, Continuation continuation) {
        super(2, continuation);
        this.$clockViewModel = countdownViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimeSettingRefreshLambda(this.$clockViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimeSettingRefreshLambda lambda = (TimeSettingRefreshLambda) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        // The coroutine result is ignored; Unit is always returned because the work is handed off,
        // not awaited.
        lambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CountdownViewModel countdownViewModel = this.$clockViewModel;
        // Launching in the view model scope ties the job to the view model's lifetime, and the IO
        // dispatcher keeps the update off the calling thread.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(countdownViewModel), IoDispatcher.IO, null, new UpdateCountdownJob(countdownViewModel, null), 2);
        return UnitValue.INSTANCE;
    }
}
