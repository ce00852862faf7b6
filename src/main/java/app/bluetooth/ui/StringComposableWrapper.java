/*
 * Replays one of two input dialogs during recomposition from the captured visibility, two strings,
 * integer, callbacks and change flags. invoke switches on variant, which only the constructors
 * set, so the dialog is fixed for the life of each instance.
 */
package app.bluetooth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Recompose callback that calls one of two input dialog composables with the captured arguments.
 * The constructor overload chosen decides which dialog is called.
 */
public final class StringComposableWrapper implements Function2 {

    /** 0 for the headset text field dialog, otherwise the digits input dialog. */
    public final int variant;

    public final boolean visible;
    public final java.lang.String field_title;
    public final java.lang.String field_subtitle;
    public final int field_retryCount;
    public final Function1 key_save;
    public final Function0 key_cancel;
    public final int changedBits;

    /** Calls the headset text field dialog. */
    public StringComposableWrapper(boolean visible, java.lang.String field_title, java.lang.String field_subtitle, int field_retryCount, Function0 key_cancel, Function1 key_save, int changedBits) {
        // Java overload resolution picks this constructor when the fifth argument is statically a
        // Function0 and the sixth a Function1; for example (true, "t", "s", 3, cancel, save, 0)
        // gives variant 0.
        this.variant = 0;
        this.visible = visible;
        this.field_title = field_title;
        this.field_subtitle = field_subtitle;
        this.field_retryCount = field_retryCount;
        this.key_cancel = key_cancel;
        this.key_save = key_save;
        this.changedBits = changedBits;
    }

    /** Calls the digits input dialog. */
    public StringComposableWrapper(boolean visible, java.lang.String field_title, java.lang.String field_subtitle, int field_retryCount, Function1 key_save, Function0 key_cancel, int changedBits) {
        // The mirror case: a Function1 fifth and a Function0 sixth gives variant 1; the stored
        // fields are the same either way, so only the order at the call site differs.
        this.variant = 1;
        this.visible = visible;
        this.field_title = field_title;
        this.field_subtitle = field_subtitle;
        this.field_retryCount = field_retryCount;
        this.key_save = key_save;
        this.key_cancel = key_cancel;
        this.changedBits = changedBits;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object composer, java.lang.Object changed) {
        switch (variant) {
            case 0:
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((java.lang.Integer) changed).getClass();
                int invokeChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // customTextFieldDialog takes the integer and flag word first, then the composer,
                // the two strings, cancel, save and visibility, which is not the constructor's
                // order.
                app.bluetooth.ui.BluetoothHeadsetKt.customTextFieldDialog(this.field_retryCount, invokeChanged, c, this.field_title, this.field_subtitle, this.key_cancel, this.key_save, this.visible);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer cInput = (androidx.compose.runtime.Composer) composer;
                ((java.lang.Integer) changed).getClass();
                int inputChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // DigitsInputDialog gets the same argument order as case 0, with cancel before
                // save.
                app.compose.components.DialogsKt.DigitsInputDialog(this.field_retryCount, inputChanged, cInput, this.field_title, this.field_subtitle, this.key_cancel, this.key_save, this.visible);
                return Unit.INSTANCE;
        }
    }
}
