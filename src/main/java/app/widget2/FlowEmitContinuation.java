/*
 * Lets a suspended DispatchingCollector.emit continue: on resumption it records the outcome, marks
 * the flags and re-enters emit with itself.
 */
package app.widget2;

import app.language.ui.DispatchingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * State-machine continuation for the suspending {@link DispatchingCollector#emit}.
 */
public final class FlowEmitContinuation extends ContinuationImpl {

    /** The dispatching collector delegate. */
    public final DispatchingCollector box;

    /**
     * Outcome given on resumption, which may wrap a failure.
     */
    public Object result;

    public int resultFlags;

    public FlowEmitContinuation(DispatchingCollector box,
            Continuation completion) {
        super(completion);
        this.box = box;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so 0 becomes -2147483648, which is Integer.MIN_VALUE.
        this.resultFlags |= Integer.MIN_VALUE;
        return box.emit(null, this);
    }
}
