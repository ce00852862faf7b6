/*
 * A two-argument suspend lambda that starts a background countdown update on a CountdownViewModel.
 * invoke creates a fresh instance for the given continuation and runs the body at once; the body
 * launches updateCountdownJob on the view model's own scope with the IO dispatcher and returns
 * without waiting for that job.
 */
package app.time.viewmodel;

import androidx.lifecycle.ViewModelKt;

import app.countdown.CountdownViewModel;
import app.countdown.UpdateCountdownJobKt;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class TimeSettingRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The scope argument is not kept; only the continuation is bound to the new instance.
        TimeSettingRefreshLambda lambda = (TimeSettingRefreshLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        lambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CountdownViewModel countdownViewModel = this.$clockViewModel;
        // Because the job belongs to viewModelScope rather than the caller's scope, it outlives
        // the calling coroutine and is cancelled only with that scope, such as when the ViewModel
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(countdownViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> UpdateCountdownJobKt.updateCountdownJob(countdownViewModel, continuation));
        return Unit.INSTANCE;
    }
}
