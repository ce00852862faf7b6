/*
 * Builds the countdown day screen as a Compose content lambda whose index picks one of two bodies.
 * Any non-zero index hosts the screen through ActivityContentHost.setContent and nests a new
 * instance with index 0 as its content. Index 0 collects the day and selection view-model flows,
 * starts an effect keyed on their current values, and renders the screen under a standby id read
 * from the activity intent. Both bodies use the captured activity and skip their work when Compose
 * reports that nothing changed.
 */
package countdown.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.IntentCompat;

import io.belvinor.android.box.standby.StandbyId;
import io.belvinor.android.box.ui.countdown.CountDownDayActivity;

import standby.StandbyCompositionLocals;

import app.compose.host.ActivityContentHost;

import app.velroza.ComposeScreenLambda;

import app.compose.components.CountDownPageState;
import app.compose.components.ComposeModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountDownDayContent implements Function2 {
    /**
     * Selects the body in invoke: 0 renders the screen itself, and any other value hosts it.
     */
    public final /* synthetic */ int index;
    public final /* synthetic */ CountDownDayActivity activity;

    public /* synthetic */ CountDownDayContent(CountDownDayActivity countDownDayActivity, int i) {
        this.index = i;
        this.activity = countDownDayActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final CountDownDayActivity activity = this.activity;
        Unit unitValue = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // When the low two bits of changed equal 2, no input changed, so a skipping
                // composer jumps over the body. For example, changed 6 gives 6 & 3 = 2 and may
                // skip, while changed 7 gives 3 and runs the body.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1067627754, changed, -1, "io.belvinor.android.box.ui.countdown.CountDownDayActivity.onCreate.<anonymous>.<anonymous> (CountDownDayActivity.kt:130)");
                    }
                    // The first flow's value, an int array, becomes an effect key below. The
                    // second flow's State object, not its value, is handed to the screen lambda.
                    State collectAsState = SnapshotStateKt.collectAsState(activity.getDayViewModel().firstFlow, null, composer, 0, 1);
                    State collectAsState2 = SnapshotStateKt.collectAsState(activity.getDayViewModel().secondFlow, null, composer, 0, 1);
                    State collectAsState3 = SnapshotStateKt.collectAsState(activity.getSelectionViewModel().getBackgroundStateFlow(), null, composer, 0, 1);
                    // The foreground page state is read at once because it is needed as an effect
                    // key.
                    CountDownPageState countDownPageState = (CountDownPageState) SnapshotStateKt.collectAsState(activity.getSelectionViewModel().getForegroundStateFlow(), null, composer, 0, 1).getValue();
                    ComposeModifier deviceUtil = (ComposeModifier) collectAsState3.getValue();
                    int[] iArr = (int[]) collectAsState.getValue();
                    // Compose needs this start call to be paired with the endReplaceableGroup call
                    // after the remember step.
                    composer.startReplaceableGroup(-1207671299);
                    boolean changedInstance = composer.changedInstance(activity);
                    Object rememberedValue = composer.rememberedValue();
                    // The effect block is rebuilt only when the activity instance changed or
                    // nothing was remembered yet. Otherwise the stored block is reused.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new CountDownDayEffect(activity, null);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function2 function2 = (Function2) rememberedValue;
                    composer.endReplaceableGroup();
                    // The effect restarts whenever the foreground state, the background modifier
                    // or the array key differs from the last composition. The array key matches
                    // only when it is the same instance, because Java arrays compare by identity.
                    EffectsKt.LaunchedEffect(countDownPageState, deviceUtil, iArr, function2, composer, 0);
                    // Reads the "standby_id_data" parcelable extra and exposes it through
                    // standbyLocal to everything inside the screen lambda. A missing extra gives
                    // null.
                    CompositionLocalKt.CompositionLocalProvider(StandbyCompositionLocals.standbyLocal.provides((StandbyId) IntentCompat.getParcelableExtra(activity.getIntent(), "standby_id_data", StandbyId.class)), (Function2) ComposableLambdaKt.composableLambda(composer, 2056362410, true, new ComposeScreenLambda(1, activity, collectAsState2)), composer, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing needs redoing, so this jumps past the group and keeps what was
                    // composed before.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-822621930, changed2, -1, "io.belvinor.android.box.ui.countdown.CountDownDayActivity.onCreate.<anonymous> (CountDownDayActivity.kt:128)");
                    }
                    // Wraps a new index-0 instance as the hosted content, so the screen body is
                    // composed inside the host.
                    ActivityContentHost.setContent(activity, (Function2) ComposableLambdaKt.composableLambda(composer2, 1067627754, true, new CountDownDayContent(activity, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed, so the host group is left as it was composed before.
                    composer2.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
