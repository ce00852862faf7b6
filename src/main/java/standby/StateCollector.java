/*
 * Coroutine body that reads a Boolean State once and passes that value to the stored callback.
 * This body does not observe later changes to the state.
 */
package standby;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 collector;
    public final State state;

    public StateCollector(Function1 collector, State state, Continuation p3) {
        super(2, p3);
        this.collector = collector;
        this.state = state;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // Each copy shares the same callback and state; only the continuation differs.
        return new StateCollector(this.collector, this.state, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StateCollector stateCollector = (StateCollector) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        stateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons x = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before the state is read.
        ResultKt.throwOnFailure(p1);
        Boolean booleanValue = (Boolean) this.state.getValue();
        // Unboxing here throws NullPointerException if the state holds null, so in that case the
        // callback is not called.
        booleanValue.booleanValue();
        this.collector.invoke(booleanValue);
        return Unit.INSTANCE;
    }
}
