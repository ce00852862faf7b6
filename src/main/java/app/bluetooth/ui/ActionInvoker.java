/*
 * Wraps a captured no-argument action as a Function0 that runs the action once per invoke() and
 * hands back Unit. The integer ordinal is stored next to the action and picks a switch branch, but
 * each branch makes the same call, so callers get the same behaviour whatever ordinal they pass.
 */
package app.bluetooth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the captured action. Every variant behaves the same.
 */
public final class ActionInvoker implements Function0 {

    /** Call-site ordinal; does not change the behaviour. */
    public final int variant;

    /** Action run on every invocation. */
    public final Function0 action;

    /**
     * Both arguments are stored as given with no check, so a null action only fails later, with a
     * NullPointerException on the first invoke().
     */
    public ActionInvoker(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Ordinals 0 through 28 have their own case and any other value, negatives included, lands
        // in default; all thirty branches are the same two statements, so adding or renumbering a
        // call site needs no change here.
        switch (variant) {
            case 0: {
                // The action's own return value is dropped, and anything it throws leaves invoke()
                // before Unit is returned.
                action.invoke();
                // Unit.INSTANCE is the single value Kotlin callers expect back from a
                // Unit-returning lambda.
                return Unit.INSTANCE;
            }
            case 1: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 26: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                action.invoke();
                return Unit.INSTANCE;
            }
            // Reached for every ordinal above 28 or below 0, with the same effect as the numbered
            // cases.
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
