/*
 * Suspension state for GooglePayBilling.launchUpgradeFlow. It saves the activity, product details,
 * purchase, sku and the BluetoothHeadsetUiState value, along with the billing object, the label
 * and the last result.
 */
package app.billing2;

import com.android.billingclient.api.ProductDetails;
import app.billing.BluetoothHeadsetUiState;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityPurchaseFlowContinuation extends ContinuationImpl {

    public final GooglePayBilling billing;
    public Activity activity;
    public ProductDetails flowParams;
    public Object result;
    public Purchase purchase;
    public String sku;
    /**
     * The field is named productDetails but is typed as BluetoothHeadsetUiState, unlike
     * flowParams.
     */
    public BluetoothHeadsetUiState productDetails;
    public GooglePayBilling repository;
    public int label;

    public ActivityPurchaseFlowContinuation(GooglePayBilling billingRequest, ContinuationImpl continuation) {
        super(continuation);
        this.billing = billingRequest;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells launchUpgradeFlow to continue from its stored label. Its five
        // regular parameters get null, so the values saved above must already be set.
        this.label |= Integer.MIN_VALUE;
        return this.billing.launchUpgradeFlow(null, null, null, null, null, this);
    }
}
