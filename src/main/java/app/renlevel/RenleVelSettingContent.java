/*
 * Builds the settings screen's composable content in two layers chosen by index. Any index other
 * than 0 is the outer layer: it hands ActivityContentHost.setContent a composable lambda wrapping
 * a new index-0 instance. Index 0 is the inner layer. It collects the foreground and background
 * state flows of the settings view model and keys a remembered RenleVelListLoader effect on their
 * current values. It then draws RenleVelSettingPage with the preview and settings view models.
 */
package app.renlevel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.renlevel.RenleVelSettingActivity;

import app.compose.host.ActivityContentHost;

import app.compose.components.CountDownPageState;
import app.compose.components.ComposeModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenleVelSettingContent implements Function2 {
	public final int index;
    public final RenleVelSettingActivity activity;

    public RenleVelSettingContent(RenleVelSettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (index) {
        default:
            Composer composer = (Composer) p1;
            int intValue = ((Number) p2).intValue();
            // Low two bits equal to 2 mean the inputs are known unchanged; with a skipping
            // composer the whole group is skipped. A mask of 6 (6 & 3 = 2) can skip, a mask of 3
            // cannot.
            if ((intValue & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1955895192, intValue, -1, "io.belvinor.android.box.ui.renlevel.RenleVelSettingActivity.onCreate.<anonymous> (RenleVelSettingActivity.kt:74)");
                }
                // Each run of the outer layer builds a new index-0 instance; wrapping it in
                // composableLambda lets the inner content recompose on its own.
                ActivityContentHost.setContent(activity, (Function2) ComposableLambdaKt.composableLambda(composer, 1207713900, true, new RenleVelSettingContent(activity, 0)), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        case 0:
            Composer composer2 = (Composer) p1;
            int intValue2 = ((Number) p2).intValue();
            if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                composer2.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1207713900, intValue2, -1, "io.belvinor.android.box.ui.renlevel.RenleVelSettingActivity.onCreate.<anonymous>.<anonymous> (RenleVelSettingActivity.kt:76)");
                }
                // Reading the values of these two State objects below subscribes this group, so a
                // new emission from either flow recomposes it.
                State collectAsState = SnapshotStateKt.collectAsState(activity.getSettingViewModel().getForegroundStateFlow(), null, composer2, 0, 1);
                State collectAsState2 = SnapshotStateKt.collectAsState(activity.getSettingViewModel().getBackgroundStateFlow(), null, composer2, 0, 1);
                CountDownPageState pageState = (CountDownPageState) collectAsState.getValue();
                ComposeModifier resultValue = (ComposeModifier) collectAsState2.getValue();
                composer2.startReplaceableGroup(1804563429);
                boolean changedInstance = composer2.changedInstance(activity);
                Object rememberedValue = composer2.rememberedValue();
                // A new loader is created only on first composition or when the activity instance
                // changes; otherwise the remembered one is reused, so the effect lambda stays the
                // same object.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new RenleVelListLoader(activity, null);
                    composer2.updateRememberedValue(rememberedValue);
                }
                Function2 effect = (Function2) rememberedValue;
                composer2.endReplaceableGroup();
				// pageState and resultValue are the effect keys, so a change in either cancels the
				// running loader and starts it again.
				EffectsKt.LaunchedEffect(pageState, resultValue, effect, composer2, 0);
                RenleVelSettingPageKt.RenleVelSettingPage(activity.getPreviewViewModel(), activity.getSettingViewModel(), composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
