/*
 * Coroutine body that requests a trial for the product named in the view model's current explore
 * item. It reads the item state once and takes the trial product id from the item's config. It
 * then hands the id to DimenUtils.requestTrial along with a dialog action bound to the same view
 * model and an ad log message supplier. It does not suspend and returns Unit.
 */
package app.bluetooth.popup;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;

import app.page.AdLogMessageSupplier;

import app.bluetooth.ui.DialogUiAction;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import util.DimenUtils;

public final class TrialProductContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BluetoothHeadsetViewModel $this_launchTrialProduct;

    public TrialProductContinuation(BluetoothHeadsetViewModel viewModel, Continuation completion) {
        super(2, completion);
        $this_launchTrialProduct = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TrialProductContinuation($this_launchTrialProduct, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((TrialProductContinuation) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The cast assumes the state holds ExploreItemData or null; any other value throws
        // ClassCastException.
        ExploreItemData itemData = (ExploreItemData) this.$this_launchTrialProduct.getExploreItemState().getValue();
        ExploreItemConfig config;
        String trialProductId = null;
        if (!(itemData == null || (config = itemData.getConfig()) == null)) {
            trialProductId = config.getTrialProductId();
        }
        // A missing item, a missing config or a null id all end up as the empty string, so
        // requestTrial is always called.
        if (trialProductId == null) {
            trialProductId = "";
        }
        DimenUtils.requestTrial(trialProductId, new DialogUiAction(this.$this_launchTrialProduct, 4), new AdLogMessageSupplier(4));
        return Unit.INSTANCE;
    }
}
