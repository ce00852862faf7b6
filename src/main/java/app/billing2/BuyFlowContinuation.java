/*
 * Holds the resume label, the last result and a spare billing reference for
 * GooglePayBilling.isSubscriptionSupported while that call is suspended.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuyFlowContinuation extends ContinuationImpl {

    public final GooglePayBilling billing;
    public Object result;
    public int label;
    public GooglePayBilling repository;

    public BuyFlowContinuation(GooglePayBilling repository, ContinuationImpl continuation) {
        super(continuation);
        this.billing = repository;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit lets isSubscriptionSupported tell a resume apart from a fresh call and
        // continue at the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.billing.isSubscriptionSupported(this);
    }
}
