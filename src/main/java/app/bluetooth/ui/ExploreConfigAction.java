/*
 * Changes the upload screen's dialog flags. The index chosen at construction decides whether the
 * upload dialog is closed, the theme dialog is closed, or the theme dialog is opened. Each branch
 * reads the current BluetoothUploadUiState, copies it with exactly one flag changed and writes it
 * back, so title, desc, paths, theme, window type and transparency are kept.
 */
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
                BluetoothUploadUiState s = uploadViewModel.getUiState();
                // Index 0 sets the eighth copy argument, the upload-dialog flag, to false.
                uploadViewModel.setUiState(s.copy(s.getTitle(), s.getDesc(), s.getVideoPath(), s.getImagePath(), s.getAudioPath(), s.getTheme(), s.getWindowType(), false, s.getShowThemeDialog(), s.isTransparent()));
                break;
            case 1:
                UploadViewModel uploadViewModel2 = this.listener;
                BluetoothUploadUiState s2 = uploadViewModel2.getUiState();
                // Index 1 sets the ninth argument, the theme-dialog flag, to false.
                uploadViewModel2.setUiState(s2.copy(s2.getTitle(), s2.getDesc(), s2.getVideoPath(), s2.getImagePath(), s2.getAudioPath(), s2.getTheme(), s2.getWindowType(), s2.getShowUploadDialog(), false, s2.isTransparent()));
                break;
            default:
                UploadViewModel uploadViewModel3 = this.listener;
                BluetoothUploadUiState s3 = uploadViewModel3.getUiState();
                // Any index other than 0 or 1 sets the theme-dialog flag to true.
                uploadViewModel3.setUiState(s3.copy(s3.getTitle(), s3.getDesc(), s3.getVideoPath(), s3.getImagePath(), s3.getAudioPath(), s3.getTheme(), s3.getWindowType(), s3.getShowUploadDialog(), true, s3.isTransparent()));
                break;
        }
        return Unit.INSTANCE;
    }
}
