/*
 * Body of the cached composable lambda held in ComposableSingletons. It emits no UI. It either
 * skips the group when Compose reports that nothing changed, or opens and at once closes a trace
 * event while tracing is on.
 */
package app.folder.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FolderSettingLambda implements Function2 {
    public static final FolderSettingLambda INSTANCE = new FolderSettingLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // Low bits equal to 2 together with a skipping composer mean there is nothing to redo, so
        // the group is skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1525668084, intValue, -1, "io.belvinor.android.box.ui.folder.ui.ComposableSingletons$FolderSettingPageKt.lambda-1.<anonymous> (FolderSettingPage.kt:90)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
