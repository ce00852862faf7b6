/*
 * Replays one of three item composables during recomposition with the modifier, integer, string,
 * callback and change flags captured from the first call. Variant 0 calls settingButton, 1 calls
 * searchMultiTypeItem and any other value calls BoxIconWithTextHorizontalItem, each with the same
 * argument order.
 */
package app.bluetooth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Recompose callback that calls one of three item composables with the captured arguments.
 */
public final class ComposableWrapper implements Function2 {

    /** Selects which composable is called. */
    public final int variant;

    public final androidx.compose.ui.Modifier modifier;
    public final int indicatorRes;
    public final java.lang.String showArrow;
    public final Function0 key_clear;
    /**
     * Flags from the original call; they are sent back on every replay instead of the flag value
     * given to invoke.
     */
    public final int changedBits;

    public ComposableWrapper(androidx.compose.ui.Modifier modifier, int indicatorRes, java.lang.String showArrow, Function0 key_clear, int changedBits, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.indicatorRes = indicatorRes;
        this.showArrow = showArrow;
        this.key_clear = key_clear;
        this.changedBits = changedBits;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object composer, java.lang.Object changed) {
        // Each branch casts the composer and checks the incoming flag value itself, so an unknown
        // variant still reaches the default composable.
        switch (variant) {
            case 0:
                // The incoming flag value is only checked to be a non-null Integer on the next
                // line, throwing otherwise; its value is not used.
                androidx.compose.runtime.Composer composerCast = (androidx.compose.runtime.Composer) composer;
                ((java.lang.Integer) changed).getClass();
                // Bit 0 is set to mark the replay as forced before updateChangedFlags adjusts the
                // captured bits.
                int invokeChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                app.bluetooth.ui.BluetoothHeadsetKt.settingButton(this.modifier, this.indicatorRes, this.showArrow, this.key_clear, composerCast, invokeChanged);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composerCast1 = (androidx.compose.runtime.Composer) composer;
                ((java.lang.Integer) changed).getClass();
                int invokeChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                app.explore2.SearchScreenKt.searchMultiTypeItem(this.modifier, this.indicatorRes, this.showArrow, this.key_clear, composerCast1, invokeChanged1);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composerCast2 = (androidx.compose.runtime.Composer) composer;
                ((java.lang.Integer) changed).getClass();
                int invokeChanged2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                app.compose.components.SettingItemsKt.BoxIconWithTextHorizontalItem(this.modifier, this.indicatorRes, this.showArrow, this.key_clear, composerCast2, invokeChanged2);
                return Unit.INSTANCE;
        }
    }
}
