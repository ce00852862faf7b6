/*
 * Replays one of three folder-settings composables with the two view models and the change flags
 * captured at creation. invoke casts its first argument to the Composer, then reads the second as
 * an Integer and drops it. It calls FolderSettingPage for classId 0, folderPreview for 1 and
 * folderSubmitButton for any other id. Every branch passes the same two view models and returns
 * Unit.
 */
package app.folder.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.widget3.WidgetViewModel;

import app.folder.coroutine.FolderWidgetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FolderActionDispatcher implements Function2 {
    public final int classId;
    public final FolderWidgetViewModel $state;
    public final WidgetViewModel $scope;
    /**
     * Change flags from the original call. Bit 0 is set before each replay so the replayed call is
     * forced to recompose rather than skip.
     */
    public final int $$changed;

    public FolderActionDispatcher(FolderWidgetViewModel folderWidgetViewModel, WidgetViewModel widgetViewModel, int changed, int classId) {
        this.classId = classId;
        this.$state = folderWidgetViewModel;
        this.$scope = widgetViewModel;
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
                WidgetViewModel widgetViewModel = this.$scope;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FolderSettingPageKt.FolderSettingPage(folderWidgetViewModel, widgetViewModel, composer, updateChangedFlags);
                break;
            case 1:
                FolderWidgetViewModel folderWidgetViewModel2 = this.$state;
                WidgetViewModel widgetViewModel2 = this.$scope;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FolderSettingPageKt.folderPreview(folderWidgetViewModel2, widgetViewModel2, composer, updateChangedFlags2);
                break;
            default:
                FolderWidgetViewModel folderWidgetViewModel3 = this.$state;
                WidgetViewModel widgetViewModel3 = this.$scope;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FolderSettingPageKt.folderSubmitButton(folderWidgetViewModel3, widgetViewModel3, composer, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
