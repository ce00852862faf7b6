/*
 * Replays the folder-settings composables that take the view model and a one-argument callback.
 * classId 0 and 1 both call folderSelectActionSetting, and any other id calls folderNameSetting.
 * invoke takes the Composer from its first argument, casts and drops the second, and passes the
 * captured $$changed with bit 0 set. This makes the replayed call recompose instead of skip. Every
 * branch returns Unit.
 */
package app.folder.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.folder.coroutine.FolderWidgetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class FolderStateDispatcher implements Function2 {
    public final int classId;
    public final FolderWidgetViewModel $state;
    /**
     * Forwarded unchanged as the callback argument of whichever composable runs.
     */
    public final Function1 $onAction;
    public final int $$changed;

    public FolderStateDispatcher(FolderWidgetViewModel folderWidgetViewModel, Function1 callback1, int changed, int classId) {
        this.classId = classId;
        this.$state = folderWidgetViewModel;
        this.$onAction = callback1;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.classId;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (i) {
            case 0:
                FolderWidgetViewModel folderWidgetViewModel = this.$state;
                Function1 callback1 = this.$onAction;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FolderSettingPageKt.folderSelectActionSetting(folderWidgetViewModel, callback1, composer, updateChangedFlags);
                break;
            case 1:
                FolderWidgetViewModel folderWidgetViewModel2 = this.$state;
                Function1 callback12 = this.$onAction;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FolderSettingPageKt.folderSelectActionSetting(folderWidgetViewModel2, callback12, composer, updateChangedFlags2);
                break;
            default:
                FolderWidgetViewModel folderWidgetViewModel3 = this.$state;
                Function1 callback13 = this.$onAction;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FolderSettingPageKt.folderNameSetting(folderWidgetViewModel3, callback13, composer, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
