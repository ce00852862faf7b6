/*
 * Wraps WidgetEditFragment.getBackground as a one-argument suspend lambda. Invoking it with a
 * continuation builds a fresh instance for the same fragment and runs its body. The body rethrows
 * a failed result and otherwise returns the background.
 */
package app.widget.settings;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ExploreWidgetSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final WidgetEditFragment state;

    public ExploreWidgetSuspendLambda(WidgetEditFragment state, Continuation continuation) {
        // Arity 1 because the only argument is the completion continuation.
        super(1, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each run gets its own instance bound to the same fragment, so the instance stored by the
        // caller is only a template.
        return new ExploreWidgetSuspendLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        // completion must be a Continuation, or the cast throws before the body runs.
        return ((ExploreWidgetSuspendLambda) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The background is read when the body runs, so it reflects the fragment's state at that
        // moment.
        return this.state.getBackground();
    }
}
