/*
 * Reruns DialogsKtKt.InputDialog. Besides a boolean, three strings and an int, it keeps
 * KeyboardOptions, two one-argument callbacks, a no-argument callback and the flags, and replays
 * them all with the supplied Composer.
 */
package app.compose.components;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class WheelCallWide implements Function2 {
    public final boolean $visible;
    public final String $title;
    public final String $subtitle;
    public final String $values;
    public final int $selectedIndex;
    public final KeyboardOptions $options;
    public final Function1 $onFrom;
    public final Function1 $onTo;
    public final Function0 $onValueChanged;
    public final int $$changed;

    /**
     * The two Function1 callbacks are stored as $onFrom then $onTo and must stay in that order,
     * since invoke passes them by position.
     */
    public WheelCallWide(boolean z, String str, String str2, String str3, int i, KeyboardOptions keyboardOptions, Function1 callback1, Function1 callback12, Function0 function0, int i2) {
        this.$visible = z;
        this.$title = str;
        this.$subtitle = str2;
        this.$values = str3;
        this.$selectedIndex = i;
        this.$options = keyboardOptions;
        this.$onFrom = callback1;
        this.$onTo = callback12;
        this.$onValueChanged = function0;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // All captured values are forwarded unchanged except the flags, which get bit 0 set to
        // force the rerun. The Composer's int argument is ignored.
        DialogsKtKt.InputDialog(this.$visible, this.$title, this.$subtitle, this.$values, this.$selectedIndex, this.$options, this.$onFrom, this.$onTo, this.$onValueChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
