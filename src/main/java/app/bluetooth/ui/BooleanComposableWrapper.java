/*
 * Re-runs a dialog composable during recomposition by replaying the boolean, the two callbacks and
 * the change flags it captured; variant 0 calls confirmDialog and any other value calls
 * ReportDialog, both with the same argument order.
 */
package app.bluetooth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Recompose callback that calls one of two dialog composables with the captured arguments.
 */
public final class BooleanComposableWrapper implements Function2 {

    /** Selects which dialog is called: 0 for the headset dialog, otherwise the report dialog. */
    public final int variant;

    public final boolean visible;
    public final Function1 key_answer;
    public final Function0 key_input;
    /**
     * Change flags from the original call; invoke replays these rather than the flag value Compose
     * hands to it.
     */
    public final int changedBits;

    public BooleanComposableWrapper(boolean visible, Function1 key_answer, Function0 key_input, int changedBits, int variant) {
        this.variant = variant;
        this.visible = visible;
        this.key_answer = key_answer;
        this.key_input = key_input;
        this.changedBits = changedBits;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object composer, java.lang.Object changed) {
        // The incoming flag value on the next line is only unboxed, so a null or non-Integer value
        // throws; otherwise it is ignored.
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((java.lang.Integer) changed).intValue();
        switch (variant) {
            case 0:
                // Setting bit 0 marks the replay as a forced call, and updateChangedFlags adjusts
                // the captured bits before they go back in.
                int invokeChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                app.bluetooth.ui.BluetoothHeadsetKt.confirmDialog(this.visible, this.key_answer, this.key_input, c, invokeChanged);
                return Unit.INSTANCE;
            default:
                int dialogChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                app.compose.components.DialogsKt.ReportDialog(this.visible, this.key_answer, this.key_input, c, dialogChanged);
                return Unit.INSTANCE;
        }
    }
}
