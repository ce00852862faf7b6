/*
 * No-argument callbacks for VelroZaPreviewActivity, chosen by actionId. Ids 0 and 1 return display
 * text, id 2 returns a width ratio, id 3 flips the view model flag, and any other id closes the
 * activity.
 */
package app.velroza;

import util.ScreenMetrics;

import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import display.DimenUtils;

public final class VelroZaPreviewAction implements Function0 {
    public final int actionId;
    public final VelroZaPreviewActivity activity;

    public VelroZaPreviewAction(VelroZaPreviewActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        VelroZaPreviewActivity activity = this.activity;
        switch (this.actionId) {
            case 0:
                return "scale = " + activity.getScale();
            case 1:
                return String.valueOf(activity.previewValue);
            case 2:
                // Divides the screen width by DimenUtils.dp applied to 375 for this activity.
                return ScreenMetrics.getScreenWidth() / DimenUtils.dp(activity, 375);
            case 3:
                MutableStateFlow<Boolean> mutableStateFlow = activity.getViewModel().flag;
                // toggles the current flag value
                mutableStateFlow.setValue(!mutableStateFlow.getValue());
                return unitValue;
            default:
                // Ids other than 0 to 3 close the activity and return Unit, like case 3.
                activity.finish();
                return unitValue;
        }
    }
}
