/*
 * Re-runs the composable lifeServiceSwitchSettingItem with the headset, charging and enabled flags
 * and the content lambda captured at construction. It acts as a Compose restart lambda that takes
 * a Composer and a boxed int.
 */
package app.zentenix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppContainer implements Function2 {
    public final Function2 content;
    public final int changedFlags;
    public final boolean chargingOpen;
    public final boolean enabled;
    public final boolean headsetOpen;

    public AppContainer(boolean headsetOpen, boolean chargingOpen, boolean enabled, Function2 content, int changedFlags) {
        this.headsetOpen = headsetOpen;
        this.chargingOpen = chargingOpen;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so the repeated call
        // counts as forced. The incoming int argument is unboxed but otherwise ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ZenteNixTypeSwitchSettingKt.lifeServiceSwitchSettingItem(this.headsetOpen, this.chargingOpen, this.enabled, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
