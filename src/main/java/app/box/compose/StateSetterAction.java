/*
 * Writes a fixed value into the held MutableState, or toggles it, each time invoke runs, with kind
 * choosing which. The value type of the state must match the kind: Boolean for kinds 1 and 13, and
 * String for kinds 3 and 12. Every kind except 4 returns Unit.INSTANCE.
 */
package app.box.compose;

import androidx.compose.runtime.MutableState;

import java.util.List;

import app.compose.state.PermissionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Click action that updates a state; kind selects the update.
public final class StateSetterAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateSetterAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Moves the pyramid jump screen on to the goods promotion (AuthState.jump).
                this.state.setValue(AuthState.jump);
                return Unit.INSTANCE;
            case 1:
                // Flips the Boolean, so true becomes false; a null value throws
                // NullPointerException on unboxing.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 4:
                // Only reads: returns the list size and leaves the state unchanged.
                return Integer.valueOf(((List) this.state.getValue()).size());
            case 5:
                // Kinds 5 and 6 write the two PermissionState values FINISH and CONTINUE.
                this.state.setValue(PermissionState.FINISH);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(PermissionState.CONTINUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 13:
                MutableState mutableState = this.state;
                // Same toggle as kind 1, written as true XOR the current value: true ^ true gives
                // false, and true ^ false gives true.
                mutableState.setValue(Boolean.valueOf(true ^ ((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Kind 15, and any kind without its own case including negative ones, writes
                // false.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
