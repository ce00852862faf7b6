/*
 * Replays one of two indicator composables with two captured ints and a Modifier when Compose
 * invokes it. Constructor parameter order sets caseIndex: 0 forwards to
 * BluetoothGuideScreens.renderIndicator and 1 forwards to IndicatorsKtKt.CommonIndicatorGroup.
 * Both cases compute the updated flags the same way and differ only in argument order.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.components.IndicatorsKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdatingIntLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int caseIndex;
    public final int first;
    public final int second;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Putting the ints first selects caseIndex 0.
     */
    public UpdatingIntLambda(int first, int second, Modifier modifier, int changedFlags) {
        this.caseIndex = 0;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Putting the Modifier first selects caseIndex 1.
     */
    public UpdatingIntLambda(Modifier modifier, int first, int second, int changedFlags) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final  Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        // The Integer cast above runs for both cases, so a non-Integer changed argument throws
        // before either composable runs.
        switch (caseIndex) {
            case 0: {
                // Example: stored flags 2 become 3, then pass through updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Here the flags go third, ahead of the composer, whereas CommonIndicatorGroup
                // takes them last.
                BluetoothGuideScreens.renderIndicator(this.first, this.second, updateChangedFlags, composer, this.modifier);
                return Unit.INSTANCE;
            }
            // Reached only with caseIndex 1, the only other value a constructor sets.
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IndicatorsKtKt.CommonIndicatorGroup(this.modifier, this.first, this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
