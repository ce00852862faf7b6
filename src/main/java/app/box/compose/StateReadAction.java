/*
 * Reads the held State once per call and returns a value derived from it, with kind choosing which
 * value.
 */
package app.box.compose;

import androidx.compose.runtime.State;
import androidx.core.text.OooO00o_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Reads a state value; kind selects what is derived from it.
public final class StateReadAction implements Function0 {
    public final int kind;
    public final State state;

    public StateReadAction(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Passes a fixed label and the Boolean to OooO00o_2.OooO0oO and returns the
                // result.
                return OooO00o_2.OooO0oO("check permissions ", (Boolean) this.state.getValue());
            case 1:
                // A null value throws NullPointerException on unboxing.
                return Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue());
            default:
                // Any kind other than 0 and 1 returns the list size, for example 3 for a
                // three-item list.
                return Integer.valueOf(((List) this.state.getValue()).size());
        }
    }
}
