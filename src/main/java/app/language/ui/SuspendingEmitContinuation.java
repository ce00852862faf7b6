/*
 * Suspension frame for DispatchingCollector.emit. On resume it stores the incoming value in
 * emittedValue, sets the sign bit of stateFlags and calls emit again with null and this frame.
 */
package app.language.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingEmitContinuation extends ContinuationImpl {
    public Object emittedValue;
    public final DispatchingCollector flow;
    public int stateFlags;

    public SuspendingEmitContinuation(DispatchingCollector dispatchingCollector, Continuation continuation) {
        super(continuation);
        this.flow = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.emittedValue = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
