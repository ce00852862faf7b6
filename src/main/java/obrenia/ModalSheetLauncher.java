package obrenia;

import androidx.compose.material.ModalBottomSheetState;

import app.bluetooth.ui.BottomSheetContinuation;

import app.shortcut.ui.HideBottomSheetContinuation;

import functions.Function0;

import unit.UnitValue;

import coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

/**
 * pathIndex picks which bottom-sheet continuation runs in scope; any value other than 0 or 1 hides
 * the sheet.
 */
public final class ModalSheetLauncher implements Function0 {

    public final int pathIndex;
    public final CoroutineScope scope;
    public final ModalBottomSheetState sheetState;

    public ModalSheetLauncher(CoroutineScope coroutineScope, ModalBottomSheetState modalBottomSheetState, int i) {
        this.pathIndex = i;
        this.scope = coroutineScope;
        this.sheetState = modalBottomSheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.pathIndex) {
            case 0:
                ModalBottomSheetState modalBottomSheetState = this.sheetState;
                // The two nulls and the trailing 3 leave the launch context and start mode at
                // their defaults.
                CoroutineLauncher.launch(this.scope, null, null, new ShowSheetContinuation(modalBottomSheetState, null), 3);
                break;
            case 1:
                ModalBottomSheetState modalBottomSheetState2 = this.sheetState;
                CoroutineLauncher.launch(this.scope, null, null, new BottomSheetContinuation(modalBottomSheetState2, null), 3);
                break;
            default:
                ModalBottomSheetState modalBottomSheetState3 = this.sheetState;
                CoroutineLauncher.launch(this.scope, null, null, new HideBottomSheetContinuation(modalBottomSheetState3, null), 3);
                break;
        }
        // Launching does not wait for the sheet animation; invoke returns at once.
        return UnitValue.INSTANCE;
    }
}
