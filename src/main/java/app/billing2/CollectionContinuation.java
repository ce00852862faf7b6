/*
 * Suspension frame for BillingManager.queryOwnedPurchases. It keeps a collection of items, the
 * manager, the label and the last result alive between suspension points.
 */
package app.billing2;

import java.util.Collection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {

    public final BillingManager manager;
    public Collection items;
    public int label;
    public BillingManager repository;
    public Object result;

    public CollectionContinuation(BillingManager repository, ContinuationImpl continuation) {
        super(continuation);
        this.manager = repository;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The label is flagged with its sign bit before queryOwnedPurchases is re-entered, so the
        // method resumes rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.manager.queryOwnedPurchases(this);
    }
}
