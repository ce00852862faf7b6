/*
 * Holds the resume state for BillingManager.measureCatalogLoad, including a saved delay in
 * milliseconds, the manager, the label and the last result.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeoutContinuation extends ContinuationImpl {

    public final BillingManager manager;
    public long delayMillis;
    public int label;
    public BillingManager repository;
    public Object result;

    public TimeoutContinuation(BillingManager repository, ContinuationImpl continuation) {
        super(continuation);
        this.manager = repository;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit lets measureCatalogLoad continue at the stored label. Both this frame and
        // ProductListContinuation re-enter the same method.
        this.label |= Integer.MIN_VALUE;
        return this.manager.measureCatalogLoad(this);
    }
}
