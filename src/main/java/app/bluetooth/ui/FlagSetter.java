package app.bluetooth.ui;

import app.bluetooth.popup.BluetoothPopupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets one of the view model's boolean flags to true.
 */
public final class FlagSetter implements Function0 {

    /** Selects which flag is set. */
    public final int variant;

    /** State holder whose flag is set. */
    public final BluetoothPopupViewModel holder;

    /**
     * Which flag a variant sets is fixed at construction; invoke always writes TRUE and never
     * resets either flag.
     */
    public FlagSetter(BluetoothPopupViewModel holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        // Variant 0 sets dialogState; every other value, not just 1, falls through to trialState.
        switch (variant) {
            case 0:
                holder.getDialogState().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                holder.getTrialState().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
