/*
 * Forwards the string captured at construction to the callback each time it is invoked, then
 * returns Unit.INSTANCE.
 */
package app.bluetooth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes a fixed string to {@code callback} when invoked.
 */
public final class StringActionThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String argument;

    public StringActionThunk(final int kind, final String argument, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // All three branches make the same call, so kind has no effect on the result; the argument
        // is handed over even when it is null.
        switch (kind) {
            case 0: {
                callback.invoke(argument);
                return Unit.INSTANCE;
            }
            case 1: {
                callback.invoke(argument);
                return Unit.INSTANCE;
            }
            default: {
                callback.invoke(argument);
                return Unit.INSTANCE;
            }
        }
    }
}
