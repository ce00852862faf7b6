/*
 * Calls the BluetoothHeadsetScreen composable again with every argument captured at construction:
 * a modifier, two UI state objects, three booleans and fourteen callbacks, plus the Composer
 * passed to invoke. It follows the (Composer, Int) Function2 shape. The Int argument is unboxed
 * and ignored, and the two captured flag words are passed on instead.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExploreScreenWrapper implements Function2 {
    public final int changedFlags;
    /**
     * Second flags word. Unlike changedFlags, it goes through updateChangedFlags without bit 0
     * being set.
     */
    public final int changedFlags1;
    public final Modifier modifier;
    public final BluetoothSettingUiState state;
    public final BluetoothTrailUiState dialogAction;
    public final boolean isLoading;
    public final boolean isVisible;
    public final Function0 onBack;
    public final Function0 onPay;
    public final Function1 onSelectItem;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function0 onOpenGallery;
    public final Function0 onCancel;
    public final Function0 onShare;
    public final Function0 onRefresh;
    public final Function0 onConfirm;
    public final Function1 onToggle;
    public final Function0 onOther;
    public final Function1 onExtra;
    public final Function1 onMore;
    public final boolean isCompact;

    /**
     * Each parameter is stored unchanged, and invoke forwards it in the same position. The
     * argument order here must therefore match BluetoothHeadsetScreen's parameter list. Swapping
     * two Function0 values would compile but wire up the wrong callback.
     */
    public ExploreScreenWrapper(Modifier modifier, BluetoothSettingUiState bluetoothSettingUiState, BluetoothTrailUiState bluetoothTrailUiState, boolean z, boolean z2, Function0 function02, Function0 function03, Function1 function1, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function1 function11, Function0 function011, Function1 function12, Function1 function13, boolean z3, int i, int i2) {
        this.modifier = modifier;
        this.state = bluetoothSettingUiState;
        this.dialogAction = bluetoothTrailUiState;
        this.isLoading = z;
        this.isVisible = z2;
        this.onBack = function02;
        this.onPay = function03;
        this.onSelectItem = function1;
        this.onClose = function04;
        this.onRetry = function05;
        this.onOpenGallery = function06;
        this.onCancel = function07;
        this.onShare = function08;
        this.onRefresh = function09;
        this.onConfirm = function010;
        this.onToggle = function11;
        this.onOther = function011;
        this.onExtra = function12;
        this.onMore = function13;
        this.isCompact = z3;
        this.changedFlags = i;
        this.changedFlags1 = i2;
    }

    @Override // invoke
public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flags word has bit 0 forced on before it is adjusted.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // Passes both adjusted flag words after the Composer, first word before second.
        BluetoothHeadsetScreenKtKt.BluetoothHeadsetScreen(this.modifier, this.state, this.dialogAction, this.isLoading, this.isVisible, this.onBack, this.onPay, this.onSelectItem, this.onClose, this.onRetry, this.onOpenGallery, this.onCancel, this.onShare, this.onRefresh, this.onConfirm, this.onToggle, this.onOther, this.onExtra, this.onMore, this.isCompact, composer, updateChangedFlags, updateChangedFlags1);
        return Unit.INSTANCE;
    }
}
