/*
 * Supplies callbacks for the when-locked charging-animation activity through one Function0. Kind 0
 * returns a log text naming the item's id, type and preview path. Kinds 1 to 3, and any higher
 * value, finish the activity and return Unit.
 */
package app.charging;

import androidx.compose.material3.OooO00o_2;

import io.belvinor.android.box.ui.charging.ChargingAnimationWhenLockedActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChargingWhenLockedActionLambda implements Function0 {
    // 0 builds the preview log message, every other kind closes the activity
    public final int kind;
    public final ChargingAnimationWhenLockedActivity activity;

    public ChargingWhenLockedActionLambda(ChargingAnimationWhenLockedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int index = kind;
        // Shared return value for every finishing branch.
        Unit unit = Unit.INSTANCE;
        ChargingAnimationWhenLockedActivity activity = this.activity;
        switch (index) {
            // Unlike the other kinds, this one returns a String rather than Unit, so callers get
            // the message text back. The activity is only read here, never finished.
            case 0: {
                String id = activity.getItemId();
                String windowType = activity.getItemType();
                String downloadedPath = activity.getPreviewPath();
                // The downloaded path is appended to what the helper returns, and only then is it
                // turned into a String.
                return OooO00o_2.OooOo("previewChargingAnimation--->id=", id, " windowType=", windowType, "  downloadedPath=").append(downloadedPath).toString();
            }
            case 1: {
                // Kinds 1, 2, 3 and the default all do the same work, so any non-zero kind has the
                // same effect.
                activity.finish();
                return unit;
            }
            case 2: {
                activity.finish();
                return unit;
            }
            case 3: {
                activity.finish();
                return unit;
            }
            default: {
                activity.finish();
                return unit;
            }
        }
    }
}
