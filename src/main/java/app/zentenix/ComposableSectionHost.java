/*
 * A callback that launches one coroutine on the captured scope, with the coroutine body chosen by
 * kind. Each body is built around the captured SheetStateHolder and given a null continuation.
 * Every one of the six branches launches with an empty extra context and the default start mode.
 * As a result, invoke returns Unit immediately while the chosen work runs in the scope.
 */
package app.zentenix;

import app.compose.state.ShowSheetActionKt;
import app.compose.state.SheetSuspendActionKt;
import app.folder.preview.FolderSettingCoroutine;
import app.folder.settings.FolderLoadJob;
import app.folder.settings.SheetStateHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ComposableSectionHost implements Function0 {
    /**
     * Values 0 to 4 select specific coroutine bodies, and any other value runs
     * FolderSettingCoroutine.
     */
    public final int kind;
    public final CoroutineScope scope;
    /**
     * Handed as the first constructor argument to whichever body is launched, so all branches act
     * on the same holder.
     */
    public final SheetStateHolder repository;

    public ComposableSectionHost(CoroutineScope coroutineScope, SheetStateHolder sheetStateHolder, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.repository = sheetStateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineUtils coroutineUtils = new CoroutineUtils(this.repository, null);
                // The Job returned by launch is discarded, so this callback cannot cancel or await
                // it. Cancelling the scope cancels it.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutineUtils);
                return Unit.INSTANCE;
            case 1:
                HeadsetDialogUiState headsetDialogUiState = new HeadsetDialogUiState(this.repository, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, headsetDialogUiState);
                return Unit.INSTANCE;
            case 2:
                FolderLoadJob folderLoadJob = new FolderLoadJob(this.repository, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, folderLoadJob);
                return Unit.INSTANCE;
            case 3:
                SheetSuspendActionKt sheetSuspendAction = new SheetSuspendActionKt(this.repository, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sheetSuspendAction);
                return Unit.INSTANCE;
            case 4:
                ShowSheetActionKt showSheetAction = new ShowSheetActionKt(this.repository, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, showSheetAction);
                return Unit.INSTANCE;
            default:
                FolderSettingCoroutine folderSettingCoroutine = new FolderSettingCoroutine(this.repository, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, folderSettingCoroutine);
                return Unit.INSTANCE;
        }
    }
}
