/*
 * Keeps resume state for GooglePayBilling.queryInAppPurchases. The state integer is named attempt
 * rather than label.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public final GooglePayBilling billing;
    public int attempt;
    public Object result;

    public RetryContinuation(GooglePayBilling owner, ContinuationImpl continuation) {
        super(continuation);
        this.billing = owner;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on attempt marks this as a resume of queryInAppPurchases. The regular
        // argument is null.
        this.attempt |= Integer.MIN_VALUE;
        return this.billing.queryInAppPurchases(null, this);
    }
}
