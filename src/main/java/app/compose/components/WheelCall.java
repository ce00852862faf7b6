/*
 * Lets Compose redraw TextInputDialog. The constructor captures its visibility flag, three
 * strings, an int, a one-argument callback, a no-argument callback and the flags, and invoke
 * replays them in that order with the supplied Composer.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class WheelCall implements Function2 {
    public final boolean $visible;
    public final String $title;
    public final String $subtitle;
    public final String $values;
    public final int $selectedIndex;
    public final Function1 $onSelect;
    public final Function0 $onValueChanged;
    public final int $$changed;

    public WheelCall(boolean z, String str, String str2, String str3, int i, Function1 callback1, Function0 function0, int i2) {
        this.$visible = z;
        this.$title = str;
        this.$subtitle = str2;
        this.$values = str3;
        this.$selectedIndex = i;
        this.$onSelect = callback1;
        this.$onValueChanged = function0;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is OR'd into the stored flags to force the call. The int argument passed with the
        // Composer is read but not used.
        DialogsKtKt.TextInputDialog(this.$visible, this.$title, this.$subtitle, this.$values, this.$selectedIndex, this.$onSelect, this.$onValueChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
