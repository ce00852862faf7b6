/*
 * Flow collector that routes emitted values into the settings view model; the type set at
 * construction selects the handler. Type 0 treats each value as a number and writes it into the
 * selected-index state by compare-and-set. Any other type treats each value as a Boolean and
 * passes it to setEnabled.
 */
package app.shortcut.ui;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.flow.ContextUtilsKt;

public final class ShortcutStateCollector implements FlowCollector {
    public final int type;
    public final WidgetSettingViewModel viewModel;

    public ShortcutStateCollector(WidgetSettingViewModel widgetSettingViewModel, int i) {
        this.type = i;
        this.viewModel = widgetSettingViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        switch (this.type) {
            case 0:
                int intValue = ((Number) obj).intValue();
                MutableStateFlow selectedIndexState = this.viewModel.selectedIndexState;
                Object expected;
                Object value;
                // retry until the selected index is swapped in atomically
                do {
                    expected = value = selectedIndexState.getValue();
                } while (!ContextUtilsKt.compareAndSetValue((Number) value, intValue, selectedIndexState, expected));
                return Unit.INSTANCE;
            default:
                // Unboxing throws if a null or non-Boolean value is emitted.
                boolean booleanValue = (Boolean) obj;
                this.viewModel.setEnabled(booleanValue);
                return Unit.INSTANCE;
        }
    }
}
