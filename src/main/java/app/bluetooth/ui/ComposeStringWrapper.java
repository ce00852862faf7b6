/*
 * Holds a Modifier, three flags, a label and changed flags. When invoked with a Composer and an
 * Integer, it redraws BluetoothUploadKtKt.UploadState with these values and a fixed final 0.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStringWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final String label;
    public final int changedFlags;

    public ComposeStringWrapper(Modifier modifier, boolean flagA, boolean flagB, boolean flagC, String label, int changedFlags) {
        this.modifier = modifier;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override // ComposeFunction2
    public final Object invoke(Object first, Object second) {
        // Sets the lowest bit of the stored flags before updateChangedFlags. The cast and getClass
        // that follow throw if the second argument is null or not an Integer, and its value is not
        // otherwise used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ((Integer) second).getClass();
        BluetoothUploadKtKt.UploadState(this.modifier, this.flagA, this.flagB, this.flagC, this.label, (Composer) first, changed, 0);
        return Unit.INSTANCE;
    }
}
