/*
 * Re-runs the CodeSetting composable from HealthComponentsKt when Compose recomposes it, holding
 * every argument of that call in final fields. invoke takes the Composer as its first argument,
 * ignores the second, and passes the stored values through unchanged.
 */
package ui.health;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/* Recompose lambda that calls HealthComponents.showCodeSetting again with the captured arguments */
public final class InfoCardContent implements Function2 {
    public final Modifier modifier;
    public final String header;
    public final String detail;
    public final String chip;
    public final String icon;
    public final Function0 content;
    public final Function0 containerColor;
    public final Function0 tonalElevation;
    public final Function0 shadowElevation;
    /**
     * Changed-flag bits of the first call; invoke sets the lowest bit and runs the result through
     * updateChangedFlags before passing it on.
     */
    public final int changed;

    public InfoCardContent(Modifier modifier, String header, String detail, String chip, String icon, Function0 content, Function0 containerColor, Function0 tonalElevation, Function0 shadowElevation, int changed) {
        this.modifier = modifier;
        this.header = header;
        this.detail = detail;
        this.chip = chip;
        this.icon = icon;
        this.content = content;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The values are passed by position, so their order here must follow CodeSetting's
        // parameter order.
        HealthComponentsKt.CodeSetting(modifier, header, detail, chip, icon, content, containerColor, tonalElevation, shadowElevation, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
