/*
 * Wraps another zero-argument function so that invoking this one calls it and returns Unit,
 * discarding the wrapped result. The index selects a switch branch, but every branch, default
 * included, does the same thing. As a result the index never changes behavior, and any exception
 * from the delegate reaches the caller unchanged.
 */
package app.action;

import io.belvinor.android.box.setting.AboutActivity;

import kotlin.jvm.functions.Function0;

public final class IndexedUnitTask implements Function0 {

    /**
     * Only chooses a branch; no branch reads it beyond that.
     */
    public final int index;

    /**
     * Called once per invoke; its return value is dropped and its exceptions propagate.
     */
    public final Function0 delegate;

    /**
     * The argument order (function, then index) differs from the order the fields are assigned,
     * which has no effect on the result.
     */
    public IndexedUnitTask(Function0 function0, int i) {
        this.index = i;
        this.delegate = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        // Returned by every branch, so callers always receive Unit whatever the delegate returns.
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        Function0 function0 = this.delegate;
        // Branch choice has no observable effect; delegate invocation and result are identical in
        // all cases.
        switch (i) {
            case 0:
                function0.invoke();
                return unitValue;
            case 1:
                function0.invoke();
                return unitValue;
            case 2:
                function0.invoke();
                return unitValue;
            case 3:
                function0.invoke();
                return unitValue;
            case 4:
                function0.invoke();
                return unitValue;
            case 5:
                function0.invoke();
                return unitValue;
            case 6:
                function0.invoke();
                return unitValue;
            case 7:
                function0.invoke();
                return unitValue;
            case 8:
                function0.invoke();
                return unitValue;
            case 9:
                function0.invoke();
                return unitValue;
            case 10:
                function0.invoke();
                return unitValue;
            case 11:
                function0.invoke();
                return unitValue;
            case 12:
                function0.invoke();
                return unitValue;
            case 13:
                function0.invoke();
                return unitValue;
            case 14:
                function0.invoke();
                return unitValue;
            case 15:
                function0.invoke();
                return unitValue;
            case 16:
                function0.invoke();
                return unitValue;
            case 17:
                function0.invoke();
                return unitValue;
            case 18:
                function0.invoke();
                return unitValue;
            case 19:
                function0.invoke();
                return unitValue;
            case 20:
                function0.invoke();
                return unitValue;
            case 21:
                function0.invoke();
                return unitValue;
            case 22:
                function0.invoke();
                return unitValue;
            case 23:
                function0.invoke();
                return unitValue;
            case 24:
                function0.invoke();
                return unitValue;
            case 25:
                function0.invoke();
                return unitValue;
            case 26:
                function0.invoke();
                return unitValue;
            case 27:
                function0.invoke();
                return unitValue;
            case 28:
                function0.invoke();
                return unitValue;
            // Covers any index outside 0–28, negatives included, with the same call and Unit
            // result.
            default:
                function0.invoke();
                return unitValue;
        }
    }
}
