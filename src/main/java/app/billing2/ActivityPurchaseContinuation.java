/*
 * Keeps the state that GooglePayBilling.launchPurchaseFlow needs across a suspension: the
 * activity, product details and sku, the billing object, the resume label and the last result.
 */
package app.billing2;

import com.android.billingclient.api.ProductDetails;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityPurchaseContinuation extends ContinuationImpl {

    public final GooglePayBilling billing;
    public Activity activity;
    public ProductDetails flowParams;
    public Object result;
    public GooglePayBilling repository;
    public int label;
    public String sku;

    public ActivityPurchaseContinuation(GooglePayBilling billingRequest, ContinuationImpl continuation) {
        super(continuation);
        this.billing = billingRequest;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume at the saved label. Every regular argument is passed as
        // null, so on resume the method's inputs come from the fields stored here.
        this.label |= Integer.MIN_VALUE;
        return this.billing.launchPurchaseFlow(null, null, null, this);
    }
}
