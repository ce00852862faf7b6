/*
 * Holds the suspended state of a call to the wrapped collector's emit so that call can be resumed
 * later.
 */
package app.compose.components;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final FlowCollector flowCollector;
    public int label;
    public Object result;

    public FlowEmitContinuation(FlowCollector valueCollector, Continuation continuation) {
        super(continuation);
        this.flowCollector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this entry as a resume, so the re-entered emit reads
        // its saved state instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.flowCollector.emit(null, this);
    }
}
