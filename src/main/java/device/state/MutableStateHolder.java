/*
 * Wraps a MutableStateFlow and exposes a read-only view of it as state; writes go through
 * compare-and-set on the underlying flow, so collectors of state see each change.
 */
package device.state;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public class MutableStateHolder {
    public final MutableStateFlow _state;
    public final StateFlow state;

    public MutableStateHolder(Object initial) {
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(initial);
        this._state = stateFlow;
        this.state = FlowKt.asStateFlow(stateFlow);
    }

    public final Object getValue() {
        return this._state.getValue();
    }

    /**
     * Stores value when the current value is expected; a null expected stores it whatever the
     * current value is.
     */
    public final void update(Object expected, Object value) {
        if (expected == null) {
            update(value);
        } else {
            // Fails silently, with no retry, when the current value does not equal expected.
            this._state.compareAndSet(expected, value);
        }
    }

    public final void update(Object value) {
        MutableStateFlow stateFlow;
        // Retries until the swap succeeds, so value is stored even if another writer changes the
        // flow between read and swap.
        do {
            stateFlow = this._state;
        } while (!stateFlow.compareAndSet(stateFlow.getValue(), value));
    }
}
