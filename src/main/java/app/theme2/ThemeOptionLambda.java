/*
 * Composable callback that redraws the theme install bottom button with the values captured at
 * construction: the enabled flag, the label, two color longs and the click action. The first
 * invoke argument supplies the composer; the second, an Integer, is unboxed and not used.
 */
package app.theme2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ThemeOptionLambda implements Function2 {
    public final long $background;
    public final long $color;
    public final boolean $enabled;
    public final String $label;
    public final Function0 $onClick;
    public final int set;

    public ThemeOptionLambda(boolean enabled, String label, long color, long background, Function0 onClick, int changed) {
        this.$enabled = enabled;
        this.$label = label;
        this.$color = color;
        this.$background = background;
        this.$onClick = onClick;
        this.set = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored changed flags before they pass through updateChangedFlags, so
        // Compose treats the call as forced.
        int set = RecomposeScopeImplKt.updateChangedFlags(this.set | 1);
        ThemeInstallScreenKt.themeInstallBottomBtn(this.$enabled, this.$label, this.$color, this.$background, this.$onClick, composer, set);
        return Unit.INSTANCE;
    }
}
