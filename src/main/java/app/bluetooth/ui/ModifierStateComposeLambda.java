/*
 * Replays BluetoothTitleInput when kind is 0 and BluetoothDescInput for any other kind, giving
 * each the same modifier and UploadViewModel. The Composer comes from invoke's first argument and
 * the second is ignored. The change word is rebuilt from the stored changed value on every call.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bluetooth.popup.UploadViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes the title or description input composable, depending on {@code kind}.
 */
public final class ModifierStateComposeLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changed;
    /**
     * Shared by both inputs: the same view model instance is passed whichever composable runs.
     */
    public final UploadViewModel stateAction;

    public ModifierStateComposeLambda(final Modifier modifier, final UploadViewModel stateAction, final int changed, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.stateAction = stateAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object a, final Object b) {
        final int kindAtEntry = kind;
        final Composer gear = (Composer) a;
        switch (kindAtEntry) {
            case 0: {
                final int changedWord = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The final 0 is a literal, not a stored field, so both branches always pass zero
                // there however this object was built.
                BluetoothUploadKtKt.BluetoothTitleInput(modifier, stateAction, gear, changedWord, 0);
                return Unit.INSTANCE;
            }
            default: {
                final int changedWord = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BluetoothUploadKtKt.BluetoothDescInput(modifier, stateAction, gear, changedWord, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
