/*
 * Re-runs the CountDownTimer composable from HealthComponentsKt on recomposition, passing on the
 * stored modifier and color with the Composer received as invoke's first argument.
 */
package ui.health;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/* Recompose lambda that calls HealthComponents.showCountDownTimer again with the captured arguments */
public final class ProgressContent implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final int changed;

    public ProgressContent(Modifier modifier, long color, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The lowest bit is set on the stored changed flags before updateChangedFlags adjusts them
        // for the new call.
        HealthComponentsKt.CountDownTimer(modifier, color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
