package app.ui.material;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import concurrency.CoroutineScope;
import core.UnitValue;
import functions.Function2;
import suspending.SuspendLambda;

/**
 * Coroutine that asks the search view model to load once when started.
 */
public final class RefreshOnStartAction extends SuspendLambda implements Function2 {
    public final SearchViewModel2 viewModel;

    public RefreshOnStartAction(SearchViewModel2 searchViewModel2, Continuation2<? super RefreshOnStartAction> continuation2) {
        super(2, continuation2);
        this.viewModel = searchViewModel2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new RefreshOnStartAction(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshOnStartAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The view model ignores the call while a load is running, so repeated starts do not stack
        // fetches.
        this.viewModel.loadIfIdle();
        return UnitValue.INSTANCE;
    }
}
