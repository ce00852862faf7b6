/*
 * Suspension frame for BillingContext.validatePurchase. It saves the set of purchases, a sku, a
 * second BillingContext reference, the BluetoothHeadsetUiState and ProductDetails values, plus a
 * generic value, so validation can continue where it stopped.
 */
package app.billing2;

import com.android.billingclient.api.ProductDetails;
import app.billing.BluetoothHeadsetUiState;

import java.util.Set;

import app.explore3.BillingContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseValidationContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final BillingContext owner;
    public Set purchases;
    public String sku;
    public BillingContext validator;
    public BluetoothHeadsetUiState responseHandler;
    public ProductDetails response;
    public Object value;

    public PurchaseValidationContinuation(BillingContext billingContext, ContinuationImpl continuation) {
        super(continuation);
        this.owner = billingContext;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume of validatePurchase from its stored label. Both regular
        // arguments go in as null, so the fields above must carry them.
        this.label |= Integer.MIN_VALUE;
        return this.owner.validatePurchase(null, null, this);
    }
}
