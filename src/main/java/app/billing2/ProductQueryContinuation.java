/*
 * State for BillingManager.loadGuideProducts across suspensions inside a loop over products. It
 * saves the collection, its iterator, the current product, a hasMore flag, the label and the last
 * result.
 */
package app.billing2;

import io.belvinor.android.box.data.ProductData;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductQueryContinuation extends ContinuationImpl {

    public final BillingManager manager;
    public BillingManager repository;
    public boolean hasMore;
    public Object result;
    public int label;
    public Collection products;
    public Iterator iterator;
    public ProductData product;

    public ProductQueryContinuation(BillingManager repository, ContinuationImpl continuation) {
        super(continuation);
        this.manager = repository;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is flagged so loadGuideProducts resumes at the saved label. The loop
        // resumes from the iterator kept here.
        this.label |= Integer.MIN_VALUE;
        return this.manager.loadGuideProducts(this);
    }
}
