/*
 * Saves the purchase, the label and the last result so GooglePayBilling.acknowledgePurchase can
 * continue after a suspension.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseConsumeContinuation extends ContinuationImpl {

    public final GooglePayBilling billing;
    public int label;
    public Object result;
    public Purchase purchase;

    public PurchaseConsumeContinuation(GooglePayBilling owner, ContinuationImpl continuation) {
        super(continuation);
        this.billing = owner;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit lets acknowledgePurchase resume at its label. The purchase argument is null
        // on resume, so the saved purchase field holds it.
        this.label |= Integer.MIN_VALUE;
        return this.billing.acknowledgePurchase(null, this);
    }
}
