package app.zentenix;

import app.compose.state.ShowSheetAction;
import app.compose.state.SheetSuspendAction;
import app.folder.preview.FolderSettingCoroutine;
import app.folder.settings.FolderLoadJob;
import app.folder.settings.SheetStateHolder;

import functions.Function0;

import core.UnitValue;

import scope.CoroutineLauncher;
import scope.CoroutineScope;

/**
 * Zero-argument callback that launches one suspend action on the scope, chosen by kind; kinds 0 to
 * 4 are listed, and any other value falls through to FolderSettingCoroutine.
 */
public final class ComposableSectionHost implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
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
                // The last argument 3 is the default mask, so the null context and start arguments
                // fall back to their defaults; the null continuation is filled in when the
                // coroutine is created.
                CoroutineLauncher.launch(this.scope, null, null, coroutineUtils, 3);
                return UnitValue.INSTANCE;
            case 1:
                HeadsetDialogUiState headsetDialogUiState = new HeadsetDialogUiState(this.repository, null);
                CoroutineLauncher.launch(this.scope, null, null, headsetDialogUiState, 3);
                return UnitValue.INSTANCE;
            case 2:
                FolderLoadJob folderLoadJob = new FolderLoadJob(this.repository, null);
                CoroutineLauncher.launch(this.scope, null, null, folderLoadJob, 3);
                return UnitValue.INSTANCE;
            case 3:
                SheetSuspendAction sheetSuspendAction = new SheetSuspendAction(this.repository, null);
                CoroutineLauncher.launch(this.scope, null, null, sheetSuspendAction, 3);
                return UnitValue.INSTANCE;
            case 4:
                ShowSheetAction showSheetAction = new ShowSheetAction(this.repository, null);
                CoroutineLauncher.launch(this.scope, null, null, showSheetAction, 3);
                return UnitValue.INSTANCE;
            default:
                FolderSettingCoroutine folderSettingCoroutine = new FolderSettingCoroutine(this.repository, null);
                CoroutineLauncher.launch(this.scope, null, null, folderSettingCoroutine, 3);
                return UnitValue.INSTANCE;
        }
    }
}
