/*
 * Acts as a value-change callback that writes an incoming Integer into one of the view model's
 * state flows, chosen by mode. Both branches loop on a read followed by a compare-and-set,
 * retrying until no concurrent write came in between.
 */
package app.drink;

import app.language.ui.UiHelpers;

import zentenix.viewmodel.ExploreItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateValueUpdater implements Function1 {
    public final ExploreItemViewModel state;
    public final int mode;

    public StateValueUpdater(ExploreItemViewModel state, int type) {
        this.mode = type;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Integer newValue = (Integer) value;
        // Mode 0 stores the value into XState unchanged; any other mode treats it as a height.
        switch (mode) {
            case 0:
                newValue.intValue();
                MutableStateFlow flow = state.getXState();
                while (true) {
                    Object current = flow.getValue();
                    ((Number) current).intValue();
                    if (flow.compareAndSet(current, newValue)) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                // For instance an input of 0 is stored as 1, and 5 is stored as 5.
                int height = newValue.intValue();
                // heights below 1 are clamped to 1
                int validHeight = height >= 1 ? height : 1;
                MutableStateFlow state2 = state.getHeightState();
                while (true) {
                    Object current = state2.getValue();
                    // After the height write succeeds the active state is reset to 0; a rejected
                    // write loops and reads the current value again.
                    if (UiHelpers.compareAndSetValue((Number) current, validHeight, state2, current)) {
                        state.setActiveState(0);
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
