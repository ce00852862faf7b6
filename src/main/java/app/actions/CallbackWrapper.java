/*
 * Wraps a stored no-argument callback as a Kotlin Function0, with the integer variant fixed at
 * construction deciding what invoke does around the call. Variant 0 tolerates a null callback.
 * Variant 4 first sets HomeDialogLifecycleCallbacks.shouldShowPopup. Every other value, including
 * values outside 0 to 22, just invokes the callback. Each path returns Unit.INSTANCE, so the
 * object fits wherever a Unit-returning Kotlin lambda is expected.
 */
package app.actions;

import app.home.popup.HomeDialogLifecycleCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackWrapper implements Function0 {
    /**
     * Only 0 and 4 change behaviour; 1 to 3, 5 to 22 and any other value all run the same plain
     * call.
     */
    public final int variant;
    /**
     * May be null only for variant 0. Every other variant calls it directly and would throw
     * NullPointerException on null.
     */
    public final Function0 callback;

    public CallbackWrapper(Function0 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function0 function0 = this.callback;
                // A null callback makes variant 0 a no-op that still returns Unit.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                // Variant 4 (the star-comments dialog's finish) lets the home popup show again before
                // invoking; DialogFactory cleared shouldShowPopup when it opened the dialog.
                HomeDialogLifecycleCallbacks.shouldShowPopup = true;
                // The flag is already true when the callback runs, and stays true even if the
                // callback throws.
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke();
                return Unit.INSTANCE;
            // Negative values and values above 22 land here and behave exactly like the numbered
            // plain cases.
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
