/*
 * Two-level composable content for MaterialAggregateLandingActivity, selected by kind. The outer
 * instance (any kind but 0) hands ActivityContentHost.setContent a composable lambda built around
 * a fresh kind-0 instance. That inner instance draws aggregateLandingScreen with the activity and
 * its view model. Both levels skip their body when Compose reports nothing changed, and they emit
 * trace events only while tracing is on.
 */
package app.ui.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.material.MaterialAggregateLandingActivity;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LandingActivityContent implements Function2 {
    public final MaterialAggregateLandingActivity activity;
    public final int kind;

    public LandingActivityContent(MaterialAggregateLandingActivity materialAggregateLandingActivity, int i) {
        this.kind = i;
        this.activity = materialAggregateLandingActivity;
    }

    @Override public final Object invoke(Object thiz, Object p1) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) thiz;
                int changed = ((Number) p1).intValue();
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping. For example, changed 2 with skipping on calls
                // skipToGroupEnd, while changed 0 always draws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(856571212, changed, -1,
                                "io.belvinor.android.box.ui.material.MaterialAggregateLandingActivity.onCreate.<anonymous>.<anonymous> (MaterialAggregateLandingActivity.kt:26)");
                    }
                    MaterialAggregateLandingUiKtKt.aggregateLandingScreen(this.activity, this.activity.getViewModel(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) thiz;
                int changed2 = ((Number) p1).intValue();
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1551419488, changed2, -1,
                                "io.belvinor.android.box.ui.material.MaterialAggregateLandingActivity.onCreate.<anonymous> (MaterialAggregateLandingActivity.kt:25)");
                    }
                    // The key passed to composableLambda here matches the key that kind 0 reports
                    // in its traceEventStart call.
                    ActivityContentHost.setContent(this.activity, (Function2) ComposableLambdaKt.composableLambda(composer2, 856571212, true, new LandingActivityContent(this.activity, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
