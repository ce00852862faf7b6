package app.bluetooth.ui;

import app.bluetooth.popup.UploadViewModel;
import app.norsavio.BluetoothUploadUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExploreConfigAction implements Function0 {
    public final int switchIndex;
    public final UploadViewModel listener;

    public ExploreConfigAction(UploadViewModel uploadViewModel, int i) {
        this.switchIndex = i;
        this.listener = uploadViewModel;
    }

    @Override // invoke
public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                UploadViewModel uploadViewModel = this.listener;
                uploadViewModel.setUiState(BluetoothUploadUiState.copy$default(uploadViewModel.getUiState(), null, null, null, null, null, null, null, false, false, false, 895));
                break;
            case 1:
                UploadViewModel uploadViewModel2 = this.listener;
                uploadViewModel2.setUiState(BluetoothUploadUiState.copy$default(uploadViewModel2.getUiState(), null, null, null, null, null, null, null, false, false, false, 767));
                break;
            default:
                UploadViewModel uploadViewModel3 = this.listener;
                uploadViewModel3.setUiState(BluetoothUploadUiState.copy$default(uploadViewModel3.getUiState(), null, null, null, null, null, null, null, false, true, false, 767));
                break;
        }
        return Unit.INSTANCE;
    }
}
