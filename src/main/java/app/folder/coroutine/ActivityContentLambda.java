/*
 * Supplies the Compose content of FolderSettingActivity at two nesting levels. Any mode other than
 * 0 calls ActivityContentHost.hostContent and gives it a composable lambda built from a new
 * instance with mode 0. That inner level renders FolderSettingPage with the activity's two view
 * models. Both levels skip their body when Compose reports no change and the composer allows
 * skipping, and they wrap the body in trace events while tracing is active.
 */
package app.folder.coroutine;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.folder.FolderSettingActivity;

import app.compose.host.ActivityContentHost;

import app.folder.settings.FolderSettingPageKt;

import app.widget3.WidgetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityContentLambda implements Function2 {
    // 0 renders the settings page, any other value wraps it in the activity host
    public final int mode;
    public final FolderSettingActivity this$0;

    public ActivityContentLambda(FolderSettingActivity folderSettingActivity, int mode) {
        this.mode = mode;
        this.this$0 = folderSettingActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int $changed = ((Number) changedArg).intValue();
                // The body is skipped only when the two low bits of $changed equal 2 and the
                // composer is skipping. For example, a $changed of 6 has low bits 2 and can be
                // skipped, while 0 or 1 always runs the body.
                if (($changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(388860875, $changed, -1, "io.belvinor.android.box.ui.folder.FolderSettingActivity.onCreate.<anonymous>.<anonymous> (FolderSettingActivity.kt:50)");
                    }
                    // The view models are cast to the types FolderSettingPage expects, so any
                    // other runtime type throws ClassCastException here.
                    FolderSettingPageKt.FolderSettingPage((FolderWidgetViewModel) this.this$0.getDataViewModel(), (WidgetViewModel) this.this$0.getWorkViewModel(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping to the group end keeps whatever this group composed before.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int $changed = ((Number) changedArg).intValue();
                if (($changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(604979743, $changed, -1, "io.belvinor.android.box.ui.folder.FolderSettingActivity.onCreate.<anonymous> (FolderSettingActivity.kt:49)");
                    }
                    // The key 388860875 is the same one that mode 0 uses in its traceEventStart.
                    // The true argument makes the lambda tracked, and each recomposition of this
                    // level wraps a new mode 0 instance.
                    ActivityContentHost.hostContent(this.this$0, (Function2) ComposableLambdaKt.composableLambda(composer, 388860875, true, new ActivityContentLambda(this.this$0, 0)), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
