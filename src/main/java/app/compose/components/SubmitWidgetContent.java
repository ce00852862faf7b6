/*
 * Composable content for the submit control. Given a Composer and a changed mask, it either skips
 * or draws SubmitKt.LoadingButton with the stored enabled flag and a nested badge built from
 * showIcon and loading.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SubmitWidgetContent implements Function2 {
    public final boolean enabled;
    public final boolean showIcon;
    public final boolean loading;

    public SubmitWidgetContent(boolean z, boolean z2, boolean z3) {
        this.enabled = z;
        this.showIcon = z2;
        this.loading = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Masks whose two low bits equal 2, such as 2 or 6, skip the whole group when the composer
        // allows skipping; masks such as 0 or 3 always compose.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-946107469, intValue, -1, "io.belvinor.android.box.ui.compose.components.SubmitWidget.<anonymous>.<anonymous> (Submit.kt:225)");
            }
            // The badge content is wrapped in a composableLambda keyed to this composer, and null
            // is passed as the first argument.
            SubmitKt.LoadingButton(null, (Function2) ComposableLambdaKt.composableLambda(composer, 773724021, true, new SubmitBadgeContent(this.showIcon, this.loading)), this.enabled, composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
