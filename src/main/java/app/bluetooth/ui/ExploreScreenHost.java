/*
 * Calls the BluetoothHeadsetRoute composable again with the modifier, view model and six callbacks
 * captured at construction. It uses the Composer passed to invoke. It has the (Composer, Int)
 * Function2 shape that Compose uses to run a composable again. The Int argument is unboxed and
 * then ignored.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bluetooth.popup.BluetoothHeadsetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ExploreScreenHost implements Function2 {
    /**
     * The flags value captured from the original call. It is reused on every invoke in place of
     * the Int argument.
     */
    public final int changedFlags;
    public final Modifier modifier;
    public final BluetoothHeadsetViewModel viewModel;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function1 onDismiss;
    public final Function1 onAction;

    public ExploreScreenHost(Modifier modifier, BluetoothHeadsetViewModel bluetoothHeadsetViewModel, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function1 function12, Function1 function13, int i) {
        this.modifier = modifier;
        this.viewModel = bluetoothHeadsetViewModel;
        this.onSelect = function1;
        this.onBack = function02;
        this.onClose = function03;
        this.onRetry = function04;
        this.onDismiss = function12;
        this.onAction = function13;
        this.changedFlags = i;
    }

    @Override // invoke
public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the captured flags before updateChangedFlags adjusts them. The
        // result becomes the composable's last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BluetoothHeadsetScreenKtKt.BluetoothHeadsetRoute(this.modifier, this.viewModel, this.onSelect, this.onBack, this.onClose, this.onRetry, this.onDismiss, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
