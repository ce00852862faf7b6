/*
 * Draws a small label showing an hour count. The text is built from the stored hours and a literal
 * suffix, then rendered at 12 sp in the theme's text color, padded 6 dp horizontally and 3 dp
 * vertically over a background with 5 dp rounded corners. The theme colors are read from the
 * BoxColorsLocal composition local in their own replaceable group before the Text call.
 */
package ui.health;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.TextKt;
import androidx.compose.material3.OooO00o_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.BoxColors;
import app.ui.theme.BoxColorsLocal;

/* Hours label shown by TimeSetting in NucleicAcidActivity.kt. */
public final class HoursLabelComposable implements Function2 {
    /**
     * The hour count is fixed at construction, so every recomposition of this instance shows the
     * same number.
     */
    public final int $hours;

    public HoursLabelComposable(int i) {
        this.$hours = i;
    }

    /**
     * This generic entry point casts the composer and unboxes the changed flags before calling the
     * typed invoke.
     */
    @Override // ComposeFunctions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skipping happens only when the changed flags' low two bits are 2 and the composer is
        // skipping. For example, i = 6 gives 6 & 3 = 2, so the previous output is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-522416912, i, -1, "io.belvinor.android.box.ui.health.TimeSetting.<anonymous>.<anonymous> (NucleicAcidActivity.kt:446)");
        }
        // The label text comes from OooO00o_2.OooOO0, which is given the hour count and the suffix
        // literal.
        String str = OooO00o_2.OooOO0(this.$hours, "小时");
        long sp = TextUnitKt.getSp(12);
        // The colors lookup runs inside its own replaceable group with a nested trace, both closed
        // before the Text call.
        composer.startReplaceableGroup(-943207085);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-943207085, 6, -1, "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)");
        }
        // consume returns the BoxColors provided nearest above this composable, so the text color
        // follows whichever theme wraps the label.
        BoxColors boxColors = (BoxColors) composer.consume(BoxColorsLocal.LocalColors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        // 2131099780 is the label's background color resource
        TextKt.Text__4IGK_g(str, PaddingKt.padding_VpY3zN4(BackgroundKt.background_bw27NRU(Modifier.Companion, ColorResources_androidKt.colorResource(2131099780, composer, 6), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5))), Dp.constructor_impl(6), Dp.constructor_impl(3)), boxColors.getTextColor(), sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
        // This closes the trace opened at the top of the method, after the Text call has been
        // emitted.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
