package app.billing2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for BillingManager.measureCatalogLoad; productIds keeps the id list across the
 * suspension.
 */
public final class ProductListContinuation extends ContinuationImpl {

    public final BillingManager manager;
    public int label;
    public List productIds;
    public BillingManager repository;
    public Object result;

    public ProductListContinuation(BillingManager repository, ContinuationImpl continuation) {
        super(continuation);
        this.manager = repository;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit makes measureCatalogLoad resume at its saved label instead of restarting.
        this.label |= Integer.MIN_VALUE;
        return this.manager.measureCatalogLoad(this);
    }
}
