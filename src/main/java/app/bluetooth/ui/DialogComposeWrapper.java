/*
 * Captures every argument of BluetoothHeadsetKt.uploadForNew: a Modifier, a Context, three
 * callbacks, four flags and the changed flags. Invoking it with a Composer and an Integer redraws
 * that composable with the same values.
 */
package app.bluetooth.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogComposeWrapper implements Function2 {
    public final Modifier modifier;
    public final Context context;
    public final boolean flagA;
    public final Function0 onConfirm;
    public final Function1 onCancel;
    public final Function1 onDismiss;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final int changedFlags;

    public DialogComposeWrapper(Modifier modifier, Context context, boolean flagA, Function0 onConfirm,
            Function1 onCancel, Function1 onDismiss, boolean flagB, boolean flagC,
            boolean flagD, int changedFlags) {
        this.modifier = modifier;
        this.context = context;
        this.flagA = flagA;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.changedFlags = changedFlags;
    }

    @Override // ComposeFunction2
    public final Object invoke(Object first, Object second) {
        // The lowest bit of the captured changed flags is set before updateChangedFlags. The cast
        // and getClass after it throw when the second argument is null or not an Integer, and its
        // value is otherwise ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ((Integer) second).getClass();
        // Arguments go in the same order the constructor took them, with the Composer inserted
        // before the changed flags.
        BluetoothHeadsetKt.uploadForNew(this.modifier, this.context, this.flagA, this.onConfirm, this.onCancel,
                this.onDismiss, this.flagB, this.flagC, this.flagD, (Composer) first, changed);
        return Unit.INSTANCE;
    }
}
