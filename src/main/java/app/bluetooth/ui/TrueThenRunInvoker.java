package app.bluetooth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes {@code true} to the value callback, then runs the follow-up action.
 */
public final class TrueThenRunInvoker implements Function0 {

    /** Call-site ordinal; does not change the behaviour. */
    public final int variant;

    /** Receives {@code true}. */
    public final Function1 onValue;

    /** Run after the value callback. */
    public final Function0 onDone;

    public TrueThenRunInvoker(
            Function1 onValue,
            Function0 onDone,
            int variant) {
        this.variant = variant;
        this.onValue = onValue;
        this.onDone = onDone;
    }

    @Override
    public Object invoke() {
        // Both branches do the same thing; onValue always gets TRUE first, then onDone runs. If
        // onValue throws, onDone is not run.
        switch (variant) {
            case 0: {
                Boolean tier0Real = Boolean.TRUE;
                onValue.invoke(tier0Real);
                onDone.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Boolean tier1Real = Boolean.TRUE;
                onValue.invoke(tier1Real);
                onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
