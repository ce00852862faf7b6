/*
 * Wraps a call to the view model's insertWidget in a one-argument suspend lambda, so a coroutine
 * can run it and get the resulting count back as a boxed Integer.
 */
package app.drink;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import zentenix.viewmodel.ExploreItemViewModel;

public final class CountSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final ExploreItemViewModel source;

    public CountSuspendLambda(ExploreItemViewModel source, Continuation completion) {
        super(1, completion);
        this.source = source;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new CountSuspendLambda(source, completion);
    }

    @Override
    public final Object invoke(Object value) {
        // Each call builds a fresh instance bound to the given continuation and runs its body at
        // once with Unit as the resume value.
        return ((CountSuspendLambda) create((Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; the body has no suspension point, so it
        // finishes in this single pass.
        ResultKt.throwOnFailure(result);
        int count = source.insertWidget();
        return new Integer(count);
    }
}
