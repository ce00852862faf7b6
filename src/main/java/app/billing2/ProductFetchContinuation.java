/*
 * Holds the resume state for PurchaseManager.fetchProducts. Here the state integer is named
 * attempt, and result carries the value the call resumes with.
 */
package app.billing2;

import purchases.PurchaseManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductFetchContinuation extends ContinuationImpl {

    public final PurchaseManager purchaseManager;
    public int attempt;
    public Object result;

    public ProductFetchContinuation(PurchaseManager repository, ContinuationImpl continuation) {
        super(continuation);
        this.purchaseManager = repository;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The attempt field plays the label's role, and its sign bit flags this call as a resume.
        // The regular argument goes in as null.
        this.attempt |= Integer.MIN_VALUE;
        return this.purchaseManager.fetchProducts(null, this);
    }
}
