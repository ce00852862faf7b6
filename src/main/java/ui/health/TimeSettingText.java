/*
 * Composable body that draws the given text as a small label: 12sp text in the theme's text color,
 * on a label_grey background with 5dp rounded corners, padded 6dp horizontally and 3dp vertically.
 * The theme colors come from the BoxColorsLocal.LocalColors composition local, read inside a
 * replaceable group. The whole body is skipped when Compose reports no changes and the composer is
 * skipping.
 */
package ui.health;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import io.belvinor.android.box.R;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.theme.BoxColors;
import app.ui.theme.BoxColorsLocal;

/* Small text label with a rounded background, shown inside TimeSetting */
public final class TimeSettingText implements Function2 {
    public final String text;

    public TimeSettingText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object compose, Object changed) {
        Composer composer = (Composer) compose;
        int changedValue = ((Number) changed).intValue();
        // The body is skipped only when the low two bits of changed are exactly 2 and the composer
        // is skipping. For example, changed 6 gives 6 & 3 = 2, so a skipping composer jumps to the
        // group end.
        if ((changedValue & 3) != 2 || !composer.getSkipping()) {
            // Each traceEventStart in this body runs only while tracing is active, and a
            // traceEventEnd under the same check closes it.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(869686649, changedValue, -1, "io.belvinor.android.box.ui.health.TimeSetting.<anonymous>.<anonymous> (NucleicAcidActivity.kt:429)");
            }
            long fontSize = TextUnitKt.getSp(12);
            // This replaceable group's start and end enclose only the theme lookup, and they must
            // stay paired for the composer's group tracking.
            composer.startReplaceableGroup(-943207085);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-943207085, 6, -1, "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)");
            }
            BoxColors boxColors = (BoxColors) composer.consume(BoxColorsLocal.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            long textColor = boxColors.getTextColor();
            // The background is applied before the padding, so the grey rounded shape also covers
            // the padded area around the text.
            Modifier backgroundModifier = BackgroundKt.background_bw27NRU(
                    Modifier.Companion,
                    ColorResources_androidKt.colorResource(R.color.label_grey, composer, 6),
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5))
            );
            Modifier paddedModifier = PaddingKt.padding_VpY3zN4(
                    backgroundModifier,
                    Dp.constructor_impl(6),
                    Dp.constructor_impl(3)
            );
            TextKt.Text__4IGK_g(
                    text,
                    paddedModifier,
                    textColor,
                    fontSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    131056
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
