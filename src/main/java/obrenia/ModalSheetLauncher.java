/*
 * Starts a coroutine on a captured scope to act on a bottom sheet. invoke uses pathIndex to pick
 * one of three suspend blocks, and each is given the same sheet state and a null second argument.
 * launch returns once the coroutine is started, so invoke returns Unit without waiting for the
 * sheet to change.
 */
package obrenia;

import androidx.compose.material.ModalBottomSheetState;

import app.bluetooth.ui.BottomSheetContinuation;

import app.shortcut.ui.HideBottomSheetContinuation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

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
        // Index 0 uses ShowSheetContinuation and 1 uses BottomSheetContinuation. Index 2, and any
        // other value including negatives, falls to HideBottomSheetContinuation.
        switch (this.pathIndex) {
            case 0:
                ModalBottomSheetState modalBottomSheetState = this.sheetState;
                // EmptyCoroutineContext adds nothing, so the job runs with the scope's own
                // context.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowSheetContinuation(modalBottomSheetState, null));
                break;
            case 1:
                ModalBottomSheetState modalBottomSheetState2 = this.sheetState;
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BottomSheetContinuation(modalBottomSheetState2, null));
                break;
            default:
                ModalBottomSheetState modalBottomSheetState3 = this.sheetState;
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideBottomSheetContinuation(modalBottomSheetState3, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
