/*
 * Runs one action and then a success callback. Every actionId takes the same path, so the id does
 * not change behavior.
 */
package app.wallpaper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RunBothAction implements Function0 {
    public final int actionId;
    public final Function0 action;
    public final Function0 onSuccess;

    @Override
    public final Object invoke() {
        // Case 0 and the default branch are identical.
        switch (this.actionId) {
            case 0:
                // If action throws, onSuccess is not reached.
                this.action.invoke();
                this.onSuccess.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                this.onSuccess.invoke();
                return Unit.INSTANCE;
        }
    }

    public RunBothAction(Function0 action, Function0 onSuccess, int i) {
        this.actionId = i;
        this.action = action;
        this.onSuccess = onSuccess;
    }
}
