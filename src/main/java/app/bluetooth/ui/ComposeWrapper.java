/*
 * Replays one of three composable calls when invoked with a Composer and an Integer, chosen by
 * kind, which each constructor fixes. Kind 0 redraws BluetoothUploadKtKt.SettleState, kind 1
 * ZenteNixTypeSwitchSettingKt.notificationSwitchSettingItem, and kind 2
 * ChargingAnimationSettingKtKt.headsetTopForNew. The callback field holds a String, a Function1 or
 * a Function2 depending on kind.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.charging.ui.ChargingAnimationSettingKtKt;
import app.zentenix.ZenteNixTypeSwitchSettingKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ComposeWrapper implements Function2 {
    public final int kind;
    public final boolean flagA;
    public final Modifier modifier;
    /**
     * Its type depends on kind: the label String for 0, the click Function1 for 1 and the content
     * Function2 for 2. Reading it with the wrong cast throws ClassCastException.
     */
    public final Object callback;
    public final boolean flagB;
    public final int changedFlags;

    public ComposeWrapper(Modifier modifier, boolean flagA, boolean flagB, Function1 callback, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override // ComposeFunction2
    public final Object invoke(Object first, Object second) {
        // Kinds 0 and 1 return inside the switch; every other value reaches the kind 2 code below.
        switch (this.kind) {

            case 0:
            {
                String label = (String) this.callback;
                // Every branch sets the lowest bit of changedFlags before updateChangedFlags and
                // checks that the second argument is a non-null Integer.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((Integer) second).getClass();
                BluetoothUploadKtKt.SettleState(this.flagA, label, this.flagB, this.modifier, (Composer) first, changed, 0);
                return Unit.INSTANCE;
            }

            case 1:
            {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 onClick = (Function1) this.callback;
                ((Integer) second).getClass();
                ZenteNixTypeSwitchSettingKt.notificationSwitchSettingItem(this.modifier, this.flagA, this.flagB, onClick, (Composer) first, changed);
                return Unit.INSTANCE;
            }

        }
        // kind == 2
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function2 content = (Function2) this.callback;
        ((Integer) second).getClass();
        ChargingAnimationSettingKtKt.headsetTopForNew(this.flagA, this.modifier, content, this.flagB, (Composer) first, changed2);
        return Unit.INSTANCE;
    }

    public ComposeWrapper(boolean flagA, Modifier modifier, Function2 content, boolean flagB, int changedFlags) {
        this.kind = 2;
        this.flagA = flagA;
        this.modifier = modifier;
        this.callback = content;
        this.flagB = flagB;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 0. The parameter order flagA, label, flagB, modifier is also the order in which
     * SettleState receives them.
     */
    public ComposeWrapper(boolean flagA, String label, boolean flagB, Modifier modifier, int changedFlags) {
        this.kind = 0;
        this.flagA = flagA;
        this.callback = label;
        this.flagB = flagB;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
