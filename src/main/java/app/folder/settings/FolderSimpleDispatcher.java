/*
 * Replays one of two folder-settings composables that take only the folder view model:
 * folderCountSetting for classId 0 and folderSelectRadiusSetting for any other id. The Composer
 * comes from invoke's first argument, and the second argument is cast and dropped. The captured
 * change flags are sent with bit 0 set so the replayed call recomposes.
 */
package app.folder.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.folder.coroutine.FolderWidgetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FolderSimpleDispatcher implements Function2 {
    public final int classId;
    public final FolderWidgetViewModel $state;
    public final int $$changed;

    public FolderSimpleDispatcher(FolderWidgetViewModel folderWidgetViewModel, int changed, int classId) {
        this.classId = classId;
        this.$state = folderWidgetViewModel;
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
                // For example, captured flags of 6 become 7 here before updateChangedFlags adjusts
                // them.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FolderSettingPageKt.folderCountSetting(folderWidgetViewModel, composer, updateChangedFlags);
                break;
            default:
                FolderWidgetViewModel folderWidgetViewModel2 = this.$state;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FolderSettingPageKt.folderSelectRadiusSetting(folderWidgetViewModel2, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
