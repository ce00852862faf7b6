/*
 * Captures the arguments of one of three row or item composables and replays that call when
 * invoked with a Composer and a changed Integer. caseIndex 0 renders a theme item from
 * BluetoothGuideScreens, 1 a PermissionItemRow, and 2 a BoxIconWithTextVerticalItem. The Object
 * fields callback and content carry a String, a Function0 or a Modifier, depending on the case.
 * Each call sets the lowest bit of the stored flags, passes them through updateChangedFlags, and
 * returns Unit.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ads.PermissionItemRow;
import app.compose.components.SettingItemsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {
    // Selects which composable this lambda forwards to; the Object fields hold different types per case.
    public final int caseIndex;
    public final Object callback;
    public final int index;
    public final String text;
    public final boolean flag;
    public final Object content;
    public final boolean enabledFlag;
    public final int changedFlags;

    /**
     * caseIndex 0: content holds a String and callback holds a Function0.
     */
    public ComposableDispatchLambda(String text, int index, String content, boolean flag, boolean enabledFlag, Function0 callback, int changedFlags) {
        this.caseIndex = 0;
        this.text = text;
        this.index = index;
        this.content = content;
        this.flag = flag;
        this.enabledFlag = enabledFlag;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * caseIndex 1: callback holds the Modifier and content holds the second String, so in this
     * case the field names do not match what the fields contain.
     */
    public ComposableDispatchLambda(Modifier callback, int index, String text, boolean flag, String content, boolean enabledFlag, int changedFlags) {
        this.caseIndex = 1;
        this.callback = callback;
        this.index = index;
        this.text = text;
        this.flag = flag;
        this.content = content;
        this.enabledFlag = enabledFlag;
        this.changedFlags = changedFlags;
    }

    /**
     * caseIndex 2: content holds the Modifier and callback holds the Function0.
     */
    public ComposableDispatchLambda(Modifier content, boolean flag, boolean enabledFlag, int index, String text, Function0 callback, int changedFlags) {
        this.caseIndex = 2;
        this.content = content;
        this.flag = flag;
        this.enabledFlag = enabledFlag;
        this.index = index;
        this.text = text;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                String name = (String) content;
                Function0 function = (Function0) callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                BluetoothGuideScreens.renderThemeItem(text, index, name, flag, enabledFlag, function, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) callback;
                String label = (String) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // index, text and flag pass through unchanged; only the Modifier and the label
                // come from the swapped Object fields.
                PermissionItemRow.render(modifier, index, text, flag, label, enabledFlag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Only caseIndex 2 reaches here, because the constructors set no other value.
            default: {
                Modifier modifier = (Modifier) content;
                Function0 function = (Function0) callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SettingItemsKt.BoxIconWithTextVerticalItem(modifier, flag, enabledFlag, index, text, function, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
