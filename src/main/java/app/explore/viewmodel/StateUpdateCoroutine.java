/*
 * Loads the product for the view model's item from its repository and publishes it as the view
 * model's selected link. A failure while loading or publishing is reported through
 * ResourceHelper.reportError and swallowed, leaving the selected link as it was. The coroutine
 * finishes with Unit either way.
 */
package app.explore.viewmodel;

import common.ResourceHelper;

import app.purchase.PurchaseProduct;

// The merged message suppliers: 22 is "fetch widget product failed".
import app.ui.material.ActivityInfo2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExploreDetailViewModel owner;

    public StateUpdateCoroutine(ExploreDetailViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is not used; each copy only needs the owning view model.
        return new StateUpdateCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StateUpdateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object current;
        ExploreDetailViewModel viewModel = this.owner;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            // Runs inside the try, so an exception from the repository skips the update and goes
            // straight to the report.
            PurchaseProduct product = viewModel.getRepository().getOnceProductForItem(viewModel.getItem());
            MutableStateFlow mutableStateFlow = viewModel.getSelectedLink();
            // Retry until the loaded product replaces the current value
            do {
                // If another writer changes the flow between this read and compareAndSet, the loop
                // reads again; it ends only once product is in place, whatever value was there
                // before.
                current = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(current, product));
        } catch (Throwable th) {
            ResourceHelper.reportError(1, th, new ActivityInfo2(22));
        }
        return Unit.INSTANCE;
    }
}
