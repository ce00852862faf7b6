package standby;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.standby.StandbyExploreActivity;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content for StandbyExploreActivity; index selects the outer host (any value but 0) or
 * the inner screen (0).
 */
public final class StandbyExploreContent implements Function2 {

    public final int index;

    public final StandbyExploreActivity activity;

    public StandbyExploreContent(StandbyExploreActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * first is the Composer and second the changed-bits int, as Compose passes them to a
     * two-argument composable lambda.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int flags = this.index;
        Unit unit = Unit.INSTANCE;
        StandbyExploreActivity activity = this.activity;
        switch (flags) {
            case 0: {
                Composer composer = (Composer) first;
                int changedFlags = ((Number)second).intValue();
                // Skips when the inputs are unchanged and the composer allows skipping.
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1636225713, changedFlags, -1, "io.belvinor.android.box.standby.StandbyExploreActivity.setupView.<anonymous>.<anonymous> (StandbyExploreActivity.kt:81)");
                    }
                    // Read only for its side effect; the value is unused.
                    int tabIndex = StandbyExploreActivity.$stable;
                    // The view model comes from the activity's lazy holder, so it is created on
                    // first composition.
                    MaterialSearchFragment.Content((StandbyViewModel) activity.getStateHolder().getValue(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Any index other than 0 builds the outer host and nests the index 0 instance as its
            // content.
            default: {
                Composer composer = (Composer) first;
                int changedFlags = ((Number)second).intValue();
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(768491899, changedFlags, -1, "io.belvinor.android.box.standby.StandbyExploreActivity.setupView.<anonymous> (StandbyExploreActivity.kt:80)");
                    }
                    // The key -1636225713 must match the trace key in case 0 so the inner group
                    // stays stable across recompositions.
                    ActivityContentHost.Content(activity, (Function2) ComposableLambdaKt.composableLambda(composer, -1636225713, true, new StandbyExploreContent(activity, 0)), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}
