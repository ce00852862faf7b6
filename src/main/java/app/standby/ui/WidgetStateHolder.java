/*
 * ViewModel holding the widget ad state as a MutableStateFlow that starts at IdleState.
 * updateAdState resolves a pending WidgetState into ErrorState or SuccessState and leaves any
 * other state untouched.
 */
package app.standby.ui;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * 使用 ViewModel 统一管理 Widget 的广告状态
 */
public final class WidgetStateHolder extends ViewModel {

    public final MutableStateFlow<StandbyState> adState;

    public WidgetStateHolder() {
        this.adState = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
    }

    public static final void updateAdState(WidgetStateHolder widgetStateHolder, boolean error) {
        MutableStateFlow mutableStateFlow = widgetStateHolder.adState;
        if (mutableStateFlow.getValue() instanceof WidgetState) {
            Object value;
            // Retries when another writer changes the value between the read and compareAndSet. If
            // the value is no longer a WidgetState, the loop exits without writing, so a state
            // that is already resolved is never overwritten.
            do {
                value = mutableStateFlow.getValue();
                if (!(value instanceof WidgetState)) {
                    return;
                }
                StandbyState state = (StandbyState) value;
            } while (!mutableStateFlow.compareAndSet(value, error ? ErrorState.INSTANCE : SuccessState.INSTANCE));
        }
    }
}
