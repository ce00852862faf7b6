/*
 * Starts a purchase of the current explore item's trial product. invokeSuspend reads the item from
 * the owner's item state, takes the trial product id from its config, and hands it to
 * DimenUtils.purchase together with an ExploreItemAction on branch 0, which marks the item paid,
 * and an AdLogMessageSupplier with code 4. invoke copies the lambda through create and runs the
 * body at once with Unit.
 */
package app.explore;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;

import app.billing.DimenUtils;
import app.page.AdLogMessageSupplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class TrialProductIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChargingAnimationViewModel owner;

    public TrialProductIdCoroutine(final ChargingAnimationViewModel owner, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new TrialProductIdCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final TrialProductIdCoroutine coroutine = (TrialProductIdCoroutine) create(scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object suspendResult) {
        final CoroutineSingletons connectionState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws here before the item state is read.
        ResultKt.throwOnFailure(suspendResult);
        final ChargingAnimationViewModel reference = this.owner;
        // The state value is cast to ExploreItemData, so it must hold that type or null.
        final ExploreItemData value = (ExploreItemData) reference.getItemState().getValue();
        ExploreItemConfig config;
        final String trialProductId;
        // Either a null item or a null config leaves the id null.
        if (value != null && (config = value.getConfig()) != null) {
            trialProductId = config.getTrialProductId();
        } else {
            trialProductId = null;
        }
        // A missing trial product id is passed on as an empty string
        DimenUtils.purchase(trialProductId == null ? "" : trialProductId, new ExploreItemAction(reference, 0), new AdLogMessageSupplier(4));
        return Unit.INSTANCE;
    }
}
