/*
 * Provides Compose content lambdas for ShareMusicFlowActivity, and classId picks one of two
 * bodies. The default body hosts the activity content through ActivityContentHost and gives it a
 * composable lambda that wraps a case-0 instance. The case-0 body renders the flow page with the
 * activity's view model. Both bodies skip work when Compose reports that nothing changed, and they
 * add trace events only while tracing is on.
 */
package app.sharemusic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.sharemusic.ShareMusicFlowActivity;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareMusicFlowLambda implements Function2 {
    public final int classId;
    public final ShareMusicFlowActivity this$0;

    public ShareMusicFlowLambda(ShareMusicFlowActivity shareMusicFlowActivity, int classId) {
        this.classId = classId;
        this.this$0 = shareMusicFlowActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The low two bits of the changed flags are 2 when the caller reports no change.
                // For example, changed 6 gives 6&3=2, so the body is skipped if the composer is
                // skipping, while changed 1 gives 1 and always runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1191552579, intValue, -1, "io.belvinor.android.box.ui.sharemusic.ShareMusicFlowActivity.onCreate.<anonymous>.<anonymous> (ShareMusicFlowActivity.kt:23)");
                    }
                    // The view model is read from the activity on every recomposition, not
                    // captured when the lambda is built.
                    ShareMusicFlowKtKt.showFlowPage(this.this$0.getShareMusicFlowViewModel(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer outerComposer = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                // This is the same skip test as case 0, applied to the outer host content.
                if ((intValue2 & 3) == 2 && outerComposer.getSkipping()) {
                    outerComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1892830615, intValue2, -1, "io.belvinor.android.box.ui.sharemusic.ShareMusicFlowActivity.onCreate.<anonymous> (ShareMusicFlowActivity.kt:22)");
                    }
                    ShareMusicFlowActivity shareMusicFlowActivity = this.this$0;
                    // The inner lambda is created with tracking on and the same key that case 0
                    // traces with, so it is remembered across recompositions of the host.
                    ActivityContentHost.host(shareMusicFlowActivity, (Function2) ComposableLambdaKt.composableLambda(outerComposer, 1191552579, true, new ShareMusicFlowLambda(shareMusicFlowActivity, 0)), outerComposer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
