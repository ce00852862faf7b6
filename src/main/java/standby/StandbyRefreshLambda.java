/*
 * Coroutine body that calls StandbyViewModel.fetchData once and completes without suspending.
 */
package standby;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class StandbyRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StandbyViewModel viewModel;

    public StandbyRefreshLambda(StandbyViewModel viewModel, Continuation p1) {
        super(2, p1);
        this.viewModel = viewModel;
    }

    /**
     * Ignores the receiver scope in p1 and keeps only the view model, so each copy needs just the
     * continuation.
     */
    @Override
    public final Continuation create(Object p1, Continuation p2) {
        return new StandbyRefreshLambda(this.viewModel, p2);
    }

    /**
     * Builds a fresh copy through create and runs its body straight away, returning Unit whatever
     * the body returns.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        StandbyRefreshLambda lambda = (StandbyRefreshLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons x = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before fetchData is called.
        ResultKt.throwOnFailure(p1);
        this.viewModel.fetchData();
        return Unit.INSTANCE;
    }
}
