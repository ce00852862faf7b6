/*
 * Click action bound to a theme detail view model, where actionId chooses the effect. 0 resets the
 * UI state. Any other id flips the showMask flag in the current UI state and keeps every other
 * field.
 */
package app.theme2;

import o0o0Oo0.o0OOO0OO_2;

import app.themedetail.ThemeDetailUiState;

import app.desktop.viewmodel.ThemeDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeActionLambda implements Function0 {
    public final int actionId;
    public final ThemeDetailViewModel target;

    public ThemeActionLambda(ThemeDetailViewModel viewModel, int id) {
        this.actionId = id;
        this.target = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.target.resetUiState();
                return Unit.INSTANCE;
            default:
                o0OOO0OO_2 stateFlow = this.target.getUiState();
                // Loops, re-reading the value and building a new copy each time, until OooOO0
                // returns true for the pair of old and new values.
                while (true) {
                    Object oldValue = stateFlow.getValue();
                    ThemeDetailUiState current = (ThemeDetailUiState) oldValue;
                    // mask 239 keeps every field except showMask, which is toggled
                    if (stateFlow.OooOO0(oldValue, ThemeDetailUiState.copy(current, null, null, null, null, !current.getShowMask(), null, null, 239))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
