/*
 * Renders a fixed label as 14 sp Text inside Compose, with caseIndex choosing where the text color
 * comes from and which trace key is reported. Cases 0 and 1 take the color from an Android color
 * resource. Cases 2 to 5 read textPrimary from the BoxColors composition local, and any other
 * index reads textSecondary. Every case follows the same restartable pattern: skip when Compose
 * reports no change and skipping is allowed; otherwise open a trace section if tracing is on, draw
 * the Text, and close the trace.
 */
package app.bluetooth.ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.theme.BoxColors;
import app.ui.theme.BoxColorsLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelLambda implements Function2 {
    // Selects which text style variant this lambda renders.
    public final int caseIndex;
    public final String label;

    /**
     * caseIndex is taken as given, with no range check. Values 0 to 5 pick their own case, and any
     * other value, including negative ones, falls to the default branch.
     */
    public TextLabelLambda(String label, int caseIndex) {
        this.caseIndex = caseIndex;
        this.label = label;
    }

    @Override
    public final  Object invoke(Object composerArg, Object changedArg) {
        // Every branch returns Unit. The branches differ only in trace key, trace label and text
        // color source, so a style change has to be repeated in each branch to keep them
        // consistent.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The changed argument is read as a Number, so any boxed numeric type is accepted
                // here, unlike the Integer casts used by the other lambdas in this package.
                int changed = ((Number) changedArg).intValue();
                // Example: changed 2 while the composer is skipping lands in skipToGroupEnd and
                // draws nothing. Changed 2 while not skipping, or changed 0, 1 or 3, draws the
                // label.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Both the start and end trace calls are guarded by isTraceInProgress, so a
                    // trace section is opened and closed only while a trace is running.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1178086288, changed, -1, "io.belvinor.android.box.ui.bluetooth.compose.CustomTextFieldDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BluetoothHeadset.kt:652)");
                    }
                    long sp = TextUnitKt.getSp(14);
                    // The color is resolved through the composer from a fixed resource id, so it
                    // follows the resources of the current configuration.
                    long colorResource = ColorResources_androidKt.colorResource(2131100115, composer, 6);
                    // The label is the only varying argument. Font size and color go in as
                    // positional arguments, every other style slot is left null or zero, and the
                    // trailing flag values are passed unchanged.
                    TextKt.Text__4IGK_g(this.label, null, colorResource, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the output of this group from the previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The same as case 0 except for the trace key and label it reports.
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-646212776, changed, -1, "io.belvinor.android.box.ui.compose.SimpleInputDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CommonDialog.kt:125)");
                    }
                    long sp = TextUnitKt.getSp(14);
                    long colorResource = ColorResources_androidKt.colorResource(2131100115, composer, 6);
                    TextKt.Text__4IGK_g(this.label, null, colorResource, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 2 to 5 share this body and differ only in trace key and label; the color comes
            // from the theme rather than from a resource.
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2116998777, changed, -1, "io.belvinor.android.box.ui.health.CodeSetting.<anonymous>.<anonymous> (NucleicAcidActivity.kt:481)");
                    }
                    long sp = TextUnitKt.getSp(14);
                    // The group opened here must be closed by the matching endReplaceableGroup
                    // before the Text call, so the composer's group structure stays balanced.
                    composer.startReplaceableGroup(-943207085);
                    if (ComposerKt.isTraceInProgress()) {
                        // This nested trace section is started with a fixed changed value and
                        // closed before the group ends, so it stays inside the outer trace
                        // section.
                        ComposerKt.traceEventStart(-943207085, 6, -1, "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)");
                    }
                    // Reads the current BoxColors from the LocalColors composition local; the cast
                    // assumes the provided value is a BoxColors.
                    BoxColors colors = (BoxColors) composer.consume(BoxColorsLocal.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceableGroup();
                    // Cases 2 to 5 all use textPrimary.
                    long textColor = colors.getTextPrimary();
                    TextKt.Text__4IGK_g(this.label, null, textColor, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Identical to case 2 apart from the reported trace key and label.
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-147827202, changed, -1, "io.belvinor.android.box.ui.health.CodeSetting.<anonymous>.<anonymous> (NucleicAcidActivity.kt:496)");
                    }
                    long sp = TextUnitKt.getSp(14);
                    composer.startReplaceableGroup(-943207085);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-943207085, 6, -1, "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)");
                    }
                    BoxColors colors = (BoxColors) composer.consume(BoxColorsLocal.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceableGroup();
                    long textColor = colors.getTextPrimary();
                    TextKt.Text__4IGK_g(this.label, null, textColor, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Identical to case 2 apart from the reported trace key and label.
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1998739263, changed, -1, "io.belvinor.android.box.ui.health.CodeSetting.<anonymous>.<anonymous> (NucleicAcidActivity.kt:511)");
                    }
                    long sp = TextUnitKt.getSp(14);
                    composer.startReplaceableGroup(-943207085);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-943207085, 6, -1, "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)");
                    }
                    BoxColors colors = (BoxColors) composer.consume(BoxColorsLocal.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceableGroup();
                    long textColor = colors.getTextPrimary();
                    TextKt.Text__4IGK_g(this.label, null, textColor, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Identical to case 2 apart from the reported trace key and label.
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-149661568, changed, -1, "io.belvinor.android.box.ui.health.CodeSetting.<anonymous>.<anonymous> (NucleicAcidActivity.kt:526)");
                    }
                    long sp = TextUnitKt.getSp(14);
                    composer.startReplaceableGroup(-943207085);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-943207085, 6, -1, "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)");
                    }
                    BoxColors colors = (BoxColors) composer.consume(BoxColorsLocal.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceableGroup();
                    long textColor = colors.getTextPrimary();
                    TextKt.Text__4IGK_g(this.label, null, textColor, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Handles every caseIndex outside 0 to 5.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-381698027, changed, -1, "io.belvinor.android.box.ui.compose.components.WidgetDescription.<anonymous> (WidgetSetting.kt:220)");
                    }
                    long sp = TextUnitKt.getSp(14);
                    composer.startReplaceableGroup(-943207085);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-943207085, 6, -1, "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)");
                    }
                    BoxColors colors = (BoxColors) composer.consume(BoxColorsLocal.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceableGroup();
                    // Only this branch uses textSecondary instead of textPrimary.
                    long textColor = colors.getTextSecondary();
                    TextKt.Text__4IGK_g(this.label, null, textColor, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
