/*
 * Resume state for BillingManager.processPurchase. It holds the purchase being handled and its
 * sku, the manager, the label and the last result.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseVerifyContinuation extends ContinuationImpl {

    public final BillingManager manager;
    public int label;
    public BillingManager repository;
    public Object result;
    public Purchase purchase;
    public String sku;

    public PurchaseVerifyContinuation(BillingManager repository, ContinuationImpl continuation) {
        super(continuation);
        this.manager = repository;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, processPurchase resumes rather than restarting. The purchase
        // argument is null here and is read from the saved field instead.
        this.label |= Integer.MIN_VALUE;
        return this.manager.processPurchase(null, this);
    }
}
