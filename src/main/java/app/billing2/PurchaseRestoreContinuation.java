/*
 * State for BillingManager.restorePurchases while it suspends partway through iterating purchases.
 * It keeps the iterator, the current purchase, the manager and the last result.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PurchaseRestoreContinuation extends ContinuationImpl {

    public final BillingManager manager;
    public Iterator iterator;
    public int label;
    public BillingManager repository;
    public Object result;
    public Purchase purchase;
    public int state;

    public PurchaseRestoreContinuation(BillingManager repository, Continuation continuation2) {
        super(continuation2);
        this.manager = repository;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // In this frame the flagged field is state, not label. label is a separate saved int, so
        // code changing the resume logic must keep the two apart.
        this.state |= Integer.MIN_VALUE;
        return this.manager.restorePurchases(null, this);
    }
}
