/*
 * Suspension frame for DispatchingCollector.emit. On resume it records the result, sets the sign
 * bit of stateFlags and re-enters emit with a null value and this frame.
 */
package app.language.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final DispatchingCollector flow;
    public Object result;
    public int stateFlags;

    public FlowEmitContinuation(DispatchingCollector dispatchingCollector, Continuation continuation) {
        super(continuation);
        this.flow = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
