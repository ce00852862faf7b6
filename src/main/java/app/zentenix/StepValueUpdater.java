/*
 * Callback that reads the integer in the state, moves it by one step and passes the result to the
 * callback; the state itself is not written here.
 */
package app.zentenix;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StepValueUpdater implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;
    public final Number step;

    public StepValueUpdater(Function1 callback1, MutableState mutableState, Number number, int i) {
        this.kind = i;
        this.callback = callback1;
        this.state = mutableState;
        this.step = number;
    }

    @Override
    public final Object invoke() {
        // kind 0 steps down, any other kind steps up
        switch (this.kind) {
            case 0:
                // With state 10 and step 5, the callback gets 5; a fractional step such as 2.7
                // counts as 2 through intValue, and int overflow wraps silently.
                this.callback.invoke(Integer.valueOf(((Number) this.state.getValue()).intValue() - this.step.intValue()));
                break;
            default:
                this.callback.invoke(Integer.valueOf(((Number) this.state.getValue()).intValue() + this.step.intValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
