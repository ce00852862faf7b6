/*
 * Holds only the label and last result for GooglePayBilling.querySubscriptions while that call is
 * suspended.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseQueryContinuation extends ContinuationImpl {

    public final GooglePayBilling billing;
    public int label;
    public Object result;

    public PurchaseQueryContinuation(GooglePayBilling owner, ContinuationImpl continuation) {
        super(continuation);
        this.billing = owner;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging the sign bit makes querySubscriptions continue at the saved label. Its regular
        // argument is null.
        this.label |= Integer.MIN_VALUE;
        return this.billing.querySubscriptions(null, this);
    }
}
