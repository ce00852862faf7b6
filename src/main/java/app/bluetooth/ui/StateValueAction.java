/*
 * Reads the MutableState when invoked, not when constructed, and passes that value to the
 * callback, then returns Unit.INSTANCE. kind only changes how the value is cast before the call.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the current value of {@code state} to {@code callback} when invoked.
 */
public final class StateValueAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public StateValueAction(final Function1 callback, final MutableState state, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and any kind above 2 forward the raw object unchecked, null included.
        switch (kind) {
            case 0: {
                final Object value = state.getValue();
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 casts to String, so a non-String value in the state throws
                // ClassCastException before the callback runs; null passes the cast.
                final String value = (String) state.getValue();
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 casts to Boolean and unboxes it on the next line, so a null state value
                // throws NullPointerException there and the callback is skipped.
                final Boolean value = (Boolean) state.getValue();
                value.booleanValue();
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                final Object value = state.getValue();
                callback.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
