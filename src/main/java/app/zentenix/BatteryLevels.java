/*
 * Re-runs the composable musicSwitchSettingItem with the captured modifier, the checked, enabled
 * and visible flags, and the leading and trailing content lambdas. It serves as a Compose restart
 * lambda that receives a Composer and a boxed int. Each invocation passes the same captured
 * values, so only the composer and the adjusted flags differ between calls.
 */
package app.zentenix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class BatteryLevels implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final int changedFlags;
    public final Function1 leadingContent;
    public final Modifier modifier;
    public final Function1 trailingContent;
    public final boolean visible;

    public BatteryLevels(Modifier modifier, boolean checked, boolean enabled, boolean visible, Function1 leadingContent, Function1 trailingContent, int changedFlags) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.visible = visible;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get bit 0 set and are passed through updateChangedFlags before the
        // call. The int argument is only null-checked through getClass and otherwise unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ZenteNixTypeSwitchSettingKt.musicSwitchSettingItem(this.modifier, this.checked, this.enabled, this.visible, this.leadingContent, this.trailingContent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
