/*
 * Suspension frame for GooglePayBilling.queryProductDetails. It saves the product id list and a
 * tag string so the query can continue after suspending.
 */
package app.billing2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductListContinuation2 extends ContinuationImpl {

    public final GooglePayBilling billing;
    public int label;
    public List productIds;
    public Object result;
    public String tag;

    public ProductListContinuation2(GooglePayBilling owner, ContinuationImpl continuation) {
        super(continuation);
        this.billing = owner;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume at the stored label. Both regular parameters are null, so
        // productIds and tag must hold the inputs.
        this.label |= Integer.MIN_VALUE;
        return this.billing.queryProductDetails(null, null, this);
    }
}
