/*
 * Passes one value to one of three ScreenTimeTracker actions, chosen by mode, and returns Unit: 0
 * calls showIdle, 1 calls showMessage, and any other value calls showEarningsSummary.
 */
package app.teldemex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function1 {
    // Selects which tracker action invoke() forwards to
    public final int mode;
    public final ScreenTimeTracker target;

    public ActionInvoker(ScreenTimeTracker screenTimeTracker, int mode) {
        this.mode = mode;
        this.target = screenTimeTracker;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                this.target.showIdle(value);
                return Unit.INSTANCE;
            case 1:
                this.target.showMessage(value);
                return Unit.INSTANCE;
            default:
                ScreenTimeTracker screenTimeTracker = this.target;
                // The earnings field is read when invoke runs, not when the object is built, so
                // the summary uses the tracker's value at that moment.
                screenTimeTracker.showEarningsSummary(value, screenTimeTracker.earnings);
                return Unit.INSTANCE;
        }
    }
}
