package device.state;

import flow.FlowHolder;
import flow.MutableStateFlow;
import flow.StateFlowFactory;

/**
 * Keeps the writable flow private in use and exposes it through a FlowHolder wrapper.
 */
public class MutableStateHolder {
    public final MutableStateFlow _state;
    public final FlowHolder state;

    public MutableStateHolder(Object initial) {
        MutableStateFlow stateFlow = StateFlowFactory.create(initial);
        this._state = stateFlow;
        this.state = new FlowHolder(stateFlow);
    }

    /**
     * Retries the CAS until it succeeds, so the new value always ends up stored whatever the
     * previous one was.
     */
    public final void update(Object value) {
        MutableStateFlow stateFlow;
        do {
            stateFlow = this._state;
        } while (!stateFlow.compareAndSet(stateFlow.getValue(), value));
    }
}
