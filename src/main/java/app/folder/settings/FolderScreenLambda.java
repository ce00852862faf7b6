/*
 * Supplies two composable content slots for the folder settings screen. classId 0 draws
 * folderPreview and any other id draws folderSubmitButton, each from the captured view models.
 * Each branch either skips its group when Compose reports that nothing changed, or draws its
 * composable between guarded trace start and end calls.
 */
package app.folder.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.widget3.WidgetViewModel;

import app.folder.coroutine.FolderWidgetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FolderScreenLambda implements Function2 {
    public final int classId;
    public final FolderWidgetViewModel $state;
    public final WidgetViewModel $vm;

    public FolderScreenLambda(FolderWidgetViewModel folderWidgetViewModel, WidgetViewModel widgetViewModel, int classId) {
        this.classId = classId;
        this.$state = folderWidgetViewModel;
        this.$vm = widgetViewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = ((Number) changedObject).intValue();
                // When the low two bits equal 2, no parameter forces a change. If the composer is
                // also skipping, the previous output is kept and the group is jumped over.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Start and end are guarded by the same check, so each trace event that is
                    // started is also ended. The trace key differs per branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-256998005, intValue, -1, "io.belvinor.android.box.ui.folder.ui.FolderSettingScreen.<anonymous> (FolderSettingPage.kt:87)");
                    }
                    // Change flags of 0 give no knowledge about the arguments, so folderPreview
                    // compares them itself.
                    FolderSettingPageKt.folderPreview(this.$state, this.$vm, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                int intValue2 = ((Number) changedObject).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(231959054, intValue2, -1, "io.belvinor.android.box.ui.folder.ui.FolderSettingScreen.<anonymous> (FolderSettingPage.kt:106)");
                    }
                    // Change flags of 0 here too, so folderSubmitButton decides for itself whether
                    // its arguments changed.
                    FolderSettingPageKt.folderSubmitButton(this.$state, this.$vm, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
