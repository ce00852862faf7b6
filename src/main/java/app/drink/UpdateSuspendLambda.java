/*
 * Wraps the view model's update call in a one-argument suspend lambda whose result is always Unit.
 */
package app.drink;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import zentenix.viewmodel.ExploreItemViewModel;

public final class UpdateSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final ExploreItemViewModel state;

    public UpdateSuspendLambda(ExploreItemViewModel source, Continuation completion) {
        super(1, completion);
        this.state = source;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new UpdateSuspendLambda(state, completion);
    }

    @Override
    public final Object invoke(Object value) {
        // A fresh instance is made for the given continuation so each run has its own state, and
        // its body is run right away.
        UpdateSuspendLambda lambda = (UpdateSuspendLambda) create((Continuation) value);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before update runs; with no suspension point the body
        // completes in one call.
        ResultKt.throwOnFailure(result);
        state.update();
        return Unit.INSTANCE;
    }
}
