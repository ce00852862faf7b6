/*
 * Resumption object for LazyFlowCollector.emit. On resume it stores the result, sets label's sign
 * bit and calls emit(null, this) again.
 */
package device.identifier;

import app.flow.lazy.LazyFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LazyCollectContinuation extends ContinuationImpl {
    public final LazyFlowCollector collector;
    public Object result;
    public int label;

    public LazyCollectContinuation(LazyFlowCollector lazyFlowCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = lazyFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
