/*
 * Handles a toggle of a dynamic island switch by writing the boolean first argument both to a
 * view-model state and to a persisted preference. Kind 0 updates the headset state and its
 * preference key. Any other kind updates the charging state and its key. The second argument is
 * ignored.
 */
package app.zentenix;

import app.bluetooth.popup.ZenteNixViewModel;
import app.explore3.AppPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillingUtils implements Function2 {
    public final ZenteNixViewModel viewModel;
    public final int kind;

    public BillingUtils(ZenteNixViewModel zenteNixViewModel, int i) {
        this.kind = i;
        this.viewModel = zenteNixViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object invoke;
        ZenteNixViewModel zenteNixViewModel = this.viewModel;
        Boolean runtime = (Boolean) obj;
        // getClass throws NullPointerException on a null first argument before any state or
        // preference is written.
        runtime.getClass();
        switch (this.kind) {
            case 0:
                zenteNixViewModel.getHeadsetOpen().setValue(runtime);
                AppPrefs.putPref("key_dynamic_island_headset_is_open", runtime);
                invoke = Unit.INSTANCE;
                break;
            default:
                zenteNixViewModel.getChargingOpen().setValue(runtime);
                AppPrefs.putPref("key_dynamic_island_charging_is_open", runtime);
                invoke = Unit.INSTANCE;
                break;
        }
        return invoke;
    }
}
