/*
 * Resume state for BillingManager.fetchLifetimeProduct. It holds one ProductData, the label and
 * the last result so the method can pick up after a suspension.
 */
package app.billing2;

import io.belvinor.android.box.data.ProductData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductDataContinuation extends ContinuationImpl {

    public final BillingManager manager;
    public int label;
    public Object result;
    public ProductData productData;

    public ProductDataContinuation(BillingManager repository, ContinuationImpl continuation) {
        super(continuation);
        this.manager = repository;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit on, fetchLifetimeProduct continues at the stored label instead of
        // running from the top.
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchLifetimeProduct(this);
    }
}
