/*
 * Calls one of three composables again with the arguments it captured. The constructor overload
 * sets both kind and the type held in obj: a Function0 gives kind 0 and calls Shortcut, a String
 * gives kind 1 and calls IconWithDescription, and a Function2 gives kind 2 and calls
 * SettingSection.
 */
package standby;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.clear.PurchaseVipScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.compose.components.SettingContainer;

public final class DelegatedComposable implements Function2 {

    public final Object obj;
    public final Modifier modifier;
    public final int value;
    public final int kind;
    /**
     * The roles of extraFlags and changedBits depend on kind. For kind 0, extraFlags is a plain
     * Shortcut argument, changedBits becomes the changed mask, and 0 is passed last. For kinds 1
     * and 2, extraFlags becomes the changed mask and changedBits is passed as the last argument.
     */
    public final int extraFlags;
    public final int changedBits;

    public DelegatedComposable(int value, int extraFlags, int changedBits, Modifier modifier, String valueString) {
        this.kind = 1;
        this.value = value;
        this.obj = valueString;
        this.modifier = modifier;
        this.extraFlags = extraFlags;
        this.changedBits = changedBits;
    }

    public DelegatedComposable(int value, int extraFlags, int changedBits, Modifier modifier, Function0 function0) {
        this.kind = 0;
        this.modifier = modifier;
        this.value = value;
        this.extraFlags = extraFlags;
        this.obj = function0;
        this.changedBits = changedBits;
    }

    public DelegatedComposable(Modifier modifier, int value, Function2 function2, int extraFlags, int changedBits) {
        this.kind = 2;
        this.modifier = modifier;
        this.value = value;
        this.obj = function2;
        this.extraFlags = extraFlags;
        this.changedBits = changedBits;
    }

    /**
     * The boxed int in second is unboxed but its value is not used. The low bit is set on the
     * stored mask before updateChangedFlags, which Compose reads as a forced recomposition.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) this.obj;
                Composer composer = (Composer) first;
                ((Integer)second).intValue();
                StandbyMainTabKt.Shortcut(this.modifier, this.value, this.extraFlags, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
                break;
            }
            case 1: {
                String string1 = (String) this.obj;
                Composer composer = (Composer) first;
                ((Integer)second).intValue();
                PurchaseVipScreenKt.IconWithDescription(this.value, string1, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1), this.changedBits);
                break;
            }
            // Any kind other than 0 or 1 reaches SettingSection, so kind 2 is handled here.
            default: {
                Function2 content = (Function2) this.obj;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                SettingContainer.SettingSection(this.modifier, this.value, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1), this.changedBits);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
