/*
 * Stores the outcome and flags of a suspended DispatchingCollector.emit and calls emit again with
 * itself when the coroutine resumes.
 */
package app.widget2;

import app.language.ui.DispatchingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * State-machine continuation for the suspending {@link DispatchingCollector#emit}.
 */
public final class EmitContinuation extends ContinuationImpl {

    /** The collector whose emit is resumed. */
    public final DispatchingCollector collector;

    /**
     * Outcome handed in on resumption; it may wrap a failure.
     */
    public Object result;

    public int resultFlags;

    public EmitContinuation(DispatchingCollector collector,
            Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in Integer.MIN_VALUE, which sets only the sign bit, so a value of 1 becomes
        // -2147483647.
        this.resultFlags |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
