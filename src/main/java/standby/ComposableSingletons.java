/*
 * Supplies the two content blocks that StandbyMainTabSingletons and StandbyPresentSingletons wrap
 * as composable lambdas. One class serves both: the kind fixed at construction picks which screen
 * invoke draws. Each branch either skips its group or draws its screen between a pair of trace
 * calls.
 */
package standby;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.standby.ui.EmptyStandbyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons implements Function2 {

    /**
     * Kind 0 draws StandbyMainTabScreen. StandbyMainTabSingletons shares it under key -1521017185,
     * the same number its trace event uses.
     */
    public static final ComposableSingletons firstInstance = new ComposableSingletons(0);
    /**
     * Kind 1 falls through to the default branch and draws EmptyStandby. StandbyPresentSingletons
     * wraps it under key -64386077.
     */
    public static final ComposableSingletons secondInstance = new ComposableSingletons(1);
    public final int kind;

    public ComposableSingletons(int p1) {
        this.kind = p1;
    }

    /**
     * The Compose runtime passes the Composer first and the boxed changed-flags int second. Every
     * branch returns Unit.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int id = this.kind;
        switch (id) {
            case 0: {
                Composer composer = (Composer) first;
                int changedFlags = ((Number)second).intValue();
                // Skips when the inputs are unchanged and the composer allows skipping.
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The same check guards both traceEventStart and traceEventEnd, so the pair
                    // runs only while a trace is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1521017185, changedFlags, -1, "io.belvinor.android.box.standby.ComposableSingletons$StandbyMainTabFragmentKt.lambda-1.<anonymous> (StandbyMainTabFragment.kt:70)");
                    }
                    StandbyMainTabKt.StandbyMainTabScreen(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }
            // Any kind other than 0 lands here, not just 1.
            default: {
                Composer composer = (Composer) first;
                int changedFlags = ((Number)second).intValue();
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-64386077, changedFlags, -1, "io.belvinor.android.box.standby.ComposableSingletons$StandbyPresentFragmentKt.lambda-1.<anonymous> (StandbyPresentFragment.kt:72)");
                    }
                    // A null modifier argument with default bit 1 lets the callee use its default.
                    EmptyStandbyKt.EmptyStandby(null, composer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
