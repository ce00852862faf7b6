/*
 * Re-runs the SampleMessage composable from HealthComponentsKt on recomposition. It keeps the
 * color, message, count and both Function0 slots from the first call in final fields, and passes
 * them on with the Composer received as invoke's first argument.
 */
package ui.health;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/* Recompose lambda that calls HealthComponents.showSampleMessage again with the captured arguments */
public final class TextCardContent implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final String message;
    public final int count;
    public final Function0 trailingIcon;
    public final Function0 fabContent;
    public final int changed;

    public TextCardContent(Modifier modifier, long color, String message, int count, Function0 trailingIcon, Function0 fabContent, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.message = message;
        this.count = count;
        this.trailingIcon = trailingIcon;
        this.fabContent = fabContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The values are passed by position, so their order here must follow SampleMessage's
        // parameters; changed gets its lowest bit set before updateChangedFlags.
        HealthComponentsKt.SampleMessage(modifier, color, message, count, trailingIcon, fabContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
