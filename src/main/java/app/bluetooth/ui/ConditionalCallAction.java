/*
 * Wraps a Function0 so that it acts on an UploadViewModel's UI state. caseIndex 0 runs the action
 * only when the state is ready to upload. caseIndex 1 runs the action first and, if it returns
 * true, writes back a copy of the state. Both cases return Unit.
 */
package app.bluetooth.ui;

import app.bluetooth.popup.UploadViewModel;
import app.norsavio.BluetoothUploadUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallAction implements Function0 {
    // Selects which conditional action this lambda runs.
    public final int caseIndex;
    public final UploadViewModel state;
    public final Function0 action;

    public ConditionalCallAction(UploadViewModel state, Function0 action) {
        this.caseIndex = 0;
        this.state = state;
        this.action = action;
    }

    /**
     * The swapped parameter order selects caseIndex 1; in this case the action must return a
     * Boolean.
     */
    public ConditionalCallAction(Function0 action, UploadViewModel state) {
        this.caseIndex = 1;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                if (this.state.getUiState().isReadyToUpload()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                // A non-Boolean result throws a ClassCastException, and a null result fails when
                // it is unboxed.
                if ((Boolean) this.action.invoke()) {
                    UploadViewModel viewModel = this.state;
                    BluetoothUploadUiState s = viewModel.getUiState();
                    // Every field is copied from the current state except the eighth argument,
                    // which is forced to true. A false result leaves the state untouched.
                    viewModel.setUiState(s.copy(s.getTitle(), s.getDesc(), s.getVideoPath(), s.getImagePath(), s.getAudioPath(), s.getTheme(),
                            s.getWindowType(), true, s.getShowThemeDialog(), s.isTransparent()));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
