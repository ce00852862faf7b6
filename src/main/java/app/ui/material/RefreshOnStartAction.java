/*
 * Suspend lambda that asks a SearchViewModel2 to load its data if no load is running. It finishes
 * without suspending: invoke builds a fresh instance through create and runs invokeSuspend at
 * once.
 */
package app.ui.material;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshOnStartAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel2 viewModel;

    public RefreshOnStartAction(SearchViewModel2 searchViewModel2, Continuation<? super RefreshOnStartAction> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = searchViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new RefreshOnStartAction(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; it is cast but otherwise unused.
        return ((RefreshOnStartAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // While the view model's loading flag is true, this call launches nothing.
        this.viewModel.loadIfIdle();
        return Unit.INSTANCE;
    }
}
