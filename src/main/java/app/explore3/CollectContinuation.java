/*
 * Resumes a suspended collect call on a MappedFlow. It stores the value it was resumed with, sets
 * the resume bit in label and calls collect again with itself as the continuation.
 */
package app.explore3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public final MappedFlow flow;
    public Object result;
    public int label;

    public CollectContinuation(final MappedFlow mappedFlow,
                               final Continuation continuation) {
        super(continuation);
        this.flow = mappedFlow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The resume value travels only through this field, because collect receives null as its
        // first argument.
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits. For example,
        // label 1 becomes -2147483647.
        this.label = (Integer.MIN_VALUE | this.label);
        // Reports whatever collect returned, suspension included.
        return this.flow.collect(null, this);
    }
}
