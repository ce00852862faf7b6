/*
 * Acts as a no-argument action over an upload view model, and the order of the constructor
 * arguments chooses the mode. With the view model first, it runs a callback only when the state is
 * valid. With the callback first, it asks the callback for a Boolean and, on true, publishes an
 * updated state.
 */
package app.charging.ui;

import app.explore.UploadViewModel;

import charging.upload.ChargingUploadUiState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StateAction implements Function0 {
    // 0 runs the callback when the state is valid, 1 updates the state when the callback returns true.
    public final int kind;
    public final UploadViewModel state;
    public final Function0 callback;

    public StateAction(UploadViewModel uploadViewModel, Function0 function0) {
        this.kind = 0;
        this.state = uploadViewModel;
        this.callback = function0;
    }

    public StateAction(Function0 function0, UploadViewModel uploadViewModel) {
        this.kind = 1;
        this.callback = function0;
        this.state = uploadViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.state.getUiState().isValid()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                // The callback must return a Boolean; a null or any other type makes this line
                // throw.
                if (((Boolean) this.callback.invoke()).booleanValue()) {
                    UploadViewModel uploadViewModel = this.state;
                    ChargingUploadUiState s = uploadViewModel.getUiState();
                    // Every argument is read back from the current state except the fifth, which
                    // is set to true. The result is then written to the view model's state holder.
                    ChargingUploadUiState uiState = s.copy(s.getTitle(), s.getVideoPath(), s.getImagePath(), s.getWindowType(), true, s.getShowThemeDialog(), s.isTransparent());
                    uploadViewModel.getUiStateHolder().setValue(uiState);
                }
                return Unit.INSTANCE;
        }
    }
}
