/*
 * Suspension frame for GooglePayBilling.queryPurchasesByType. It keeps a sku, the label and the
 * last result between suspension points.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionContinuation extends ContinuationImpl {

    public final GooglePayBilling billing;
    public int label;
    public Object result;
    public String sku;

    public SubscriptionContinuation(GooglePayBilling owner, ContinuationImpl continuation) {
        super(continuation);
        this.billing = owner;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit makes queryPurchasesByType resume at its label. The regular argument is
        // null.
        this.label |= Integer.MIN_VALUE;
        return this.billing.queryPurchasesByType(null, this);
    }
}
