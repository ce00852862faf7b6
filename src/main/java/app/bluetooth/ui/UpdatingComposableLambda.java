/*
 * Replays one of three composable calls using a captured Modifier, a label and two ints. caseIndex
 * 0 renders a body in BluetoothGuideScreens, 1 calls TeldeMexDetailKt, and any other value calls
 * UnsettleState in SettingItemsKt. The two ints swap roles: in cases 0 and 1, secondArg supplies
 * the changed flags, while the fallback uses firstArg for the flags and passes secondArg as a
 * plain trailing argument.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.components.SettingItemsKt;
import app.folder.compose.TeldeMexDetailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdatingComposableLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int caseIndex;
    public final Modifier modifier;
    public final String label;
    public final int firstArg;
    public final int secondArg;

    /**
     * caseIndex is stored unchecked, so any value other than 0 and 1 selects the fallback call.
     */
    public UpdatingComposableLambda(int firstArg, int secondArg, int caseIndex, Modifier modifier, String label) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.label = label;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final  Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;

        switch (caseIndex) {
            case 0: {
                // The unboxed value is discarded; the call only makes a null changed argument
                // throw here.
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondArg | 1);
                // Example: secondArg 4 becomes 5 before updateChangedFlags, and firstArg goes
                // first as a plain int.
                BluetoothGuideScreens.renderBody(this.firstArg, updateChangedFlags, composer, this.modifier, this.label);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondArg | 1);
                TeldeMexDetailKt.TeldeMexPacket(this.modifier, this.label, this.firstArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }

        // Reached for any caseIndex other than 0 and 1.
        changed.getClass();
        // Example: firstArg 0 becomes 1 for updateChangedFlags, and secondArg is passed unchanged
        // after it.
        SettingItemsKt.UnsettleState(this.modifier, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstArg | 1), this.secondArg);
        return Unit.INSTANCE;
    }
}
