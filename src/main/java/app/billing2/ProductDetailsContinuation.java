/*
 * State for BillingManager.fetchVipProducts while it suspends inside a loop. The products
 * collection, its live iterator and the current product are saved, so iteration can carry on from
 * the same element.
 */
package app.billing2;

import io.belvinor.android.box.data.ProductData;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductDetailsContinuation extends ContinuationImpl {

    public final BillingManager manager;
    public BillingManager repository;
    public Object result;
    public int label;
    public Collection products;
    public Iterator iterator;
    public ProductData product;

    public ProductDetailsContinuation(BillingManager repository, ContinuationImpl continuation) {
        super(continuation);
        this.manager = repository;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume. The saved iterator, not a new one, must drive the rest of
        // the loop.
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchVipProducts(this);
    }
}
