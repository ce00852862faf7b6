/*
 * Replays optionsDialog during recomposition with the visibility, callbacks, title, selection,
 * option list and two change-flag words captured from the first call.
 */
package app.bluetooth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Recompose callback that calls the options dialog composable with the captured arguments.
 */
public final class ListComposableWrapper implements Function2 {

    public final boolean visible;
    public final Function0 onDismiss;
    public final java.lang.String title;
    /**
     * Boxed, so a null selection can be captured and passed through unchanged.
     */
    public final java.lang.Integer selectedIndex;
    public final java.util.List options;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final int changedBits;
    /**
     * Second flag word; unlike the first it is passed on without bit 0 and without
     * updateChangedFlags.
     */
    public final int changedBits1;

    public ListComposableWrapper(boolean visible, Function0 onDismiss, java.lang.String title, java.lang.Integer selectedIndex, java.util.List options, Function1 onSelect, Function0 onConfirm, int changedBits, int changedBits1) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.title = title;
        this.selectedIndex = selectedIndex;
        this.options = options;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object composer, java.lang.Object changed) {
        // The incoming flag value on the next line is only checked to be a non-null Integer; the
        // captured words are used instead.
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((java.lang.Integer) changed).getClass();
        // Bit 0 marks the replay as forced before updateChangedFlags adjusts the captured bits.
        int invokeChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The composer and then the two flag words follow the seven captured arguments.
        app.bluetooth.ui.OptionsDialogKt.optionsDialog(this.visible, this.onDismiss, this.title, this.selectedIndex, this.options, this.onSelect, this.onConfirm, c, invokeChanged, this.changedBits1);
        return Unit.INSTANCE;
    }
}
