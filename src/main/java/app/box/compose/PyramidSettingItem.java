/*
 * Draws the pyramid service switch. Its checked state combines the enabled State with the view
 * model's serviceOpen flag. Its toggle callback is a SwitchAndPermissionAction kept in the
 * composition, rebuilt only when the state, context or view model changes. Both go to
 * PyramidSettingKt.boxSwitch, the same target that ComposeCallWrapper case 0 restarts.
 */
package app.box.compose;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PyramidSettingItem implements Function2 {
    public final OverlayViewModel $viewModel;

    public final State $enabledState;

    public final Context $context;

    public PyramidSettingItem(OverlayViewModel overlayViewModel, State state, Context context) {
        this.$viewModel = overlayViewModel;
        this.$enabledState = state;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean no argument changed and no run was forced; if the composer
        // is also skipping, the previous output is reused.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1221796641, intValue, -1, "io.belvinor.android.box.pyramid.PyramidSetting.<anonymous>.<anonymous>.<anonymous> (PyramidSettingActivity.kt:146)");
            }
            Modifier modifier = PyramidSettingKt.switchSize(52, 26);
            // Both flags must be true; for example, enabled true with serviceOpen false shows the
            // switch off.
            boolean booleanValue = ((Boolean) this.$enabledState.getValue()).booleanValue() && ((Boolean) this.$viewModel.getServiceOpen().getValue()).booleanValue();
            composer.startReplaceableGroup(2042450524);
            State state = this.$enabledState;
            Context context = this.$context;
            OverlayViewModel overlayViewModel = this.$viewModel;
            // Non-short-circuit OR makes all three comparisons run, so each records its value in
            // the composer; any change forces a new callback.
            boolean changed = composer.changed(state) | composer.changedInstance(context) | composer.changedInstance(overlayViewModel);
            Object rememberedValue = composer.rememberedValue();
            // Empty marks the first composition, when nothing has been remembered yet.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SwitchAndPermissionAction(0, this.$context, this.$viewModel, this.$enabledState);
                composer.updateRememberedValue(rememberedValue);
            }
            // Must pair with startReplaceableGroup above, or the composer's group structure is
            // left unbalanced.
            composer.endReplaceableGroup();
            PyramidSettingKt.boxSwitch(6, composer, modifier, (Function2) rememberedValue, booleanValue);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
