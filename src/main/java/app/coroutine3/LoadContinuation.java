/*
 * Holds the suspended state of MaterialPagingSource.load, namely its resume label and its last
 * result, and resuming re-enters load with this object and null as the first argument.
 */
package app.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation for MaterialPagingSource.load
public final class LoadContinuation extends ContinuationImpl {
    public final MaterialPagingSource pagingSource;
    public int label;
    public Object result;

    public LoadContinuation(MaterialPagingSource repository, Continuation continuation) {
        super(continuation);
        this.pagingSource = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the low bits that hold the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.load(null, this);
    }
}
