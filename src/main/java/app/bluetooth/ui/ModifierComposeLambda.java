/*
 * Replays either BatteryInfo or VolumeInfo from BluetoothUploadKtKt with the modifier, seed, flags
 * and mask captured at construction. It takes the Composer from the first invoke argument and
 * ignores the second.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes the battery or volume info composable, depending on {@code kind}.
 */
public final class ModifierComposeLambda implements Function2 {
    /**
     * 0 selects BatteryInfo; every other value selects VolumeInfo.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * changed gets its low bit set and passes through updateChangedFlags before each call, whereas
     * mask is forwarded untouched as the last argument.
     */
    public final int changed, mask;
    public final int flags;
    /**
     * Passed straight through as the second argument of both composables; nothing here reads its
     * value.
     */
    public final long seed;

    public ModifierComposeLambda(final Modifier modifier, final long seed, final int flags, final int changed, final int mask, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.seed = seed;
        this.flags = flags;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(final Object a, final Object b) {
        switch (kind) {
            case 0: {
                final Composer gear = (Composer) a;
                final int changedWord = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BluetoothUploadKtKt.BatteryInfo(modifier, seed, flags, gear, changedWord, mask);
                return Unit.INSTANCE;
            }
            default: {
                final Composer gear = (Composer) a;
                final int changedWord = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BluetoothUploadKtKt.VolumeInfo(modifier, seed, flags, gear, changedWord, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
