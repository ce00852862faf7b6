/*
 * Builds the withdraw screen for PyramidWithdrawActivity in two nested layers chosen by classId. A
 * nonzero instance wraps the content in ActivityContentHost.HostContent, passing a composable
 * lambda around a new instance with classId 0. That inner instance draws
 * WithdrawScreens.pyramidWithdraw with a remembered callback bound to the activity. Both layers
 * skip their work when Compose reports unchanged inputs.
 */
package app.box.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.pyramid.PyramidWithdrawActivity;

import app.dispatch.ActionTask;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PyramidWithdrawContent implements Function2 {
    // 0: inner withdraw screen content, otherwise: the hosted setupView content
    public final int classId;

    /**
     * Activity shared by both layers; the inner instance receives the same reference.
     */
    public final PyramidWithdrawActivity this$0;

    public PyramidWithdrawContent(PyramidWithdrawActivity pyramidWithdrawActivity, int i) {
        this.classId = i;
        this.this$0 = pyramidWithdrawActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Bits 0 and 1 equal to 2, together with a skipping composer, mean nothing
                // changed, so the prior output is kept.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(26159248, intValue, -1, "io.belvinor.android.box.pyramid.PyramidWithdrawActivity.setupView.<anonymous>.<anonymous> (PyramidWithdrawActivity.kt:79)");
                    }
                    composer.startReplaceableGroup(1302778232);
                    PyramidWithdrawActivity pyramidWithdrawActivity = this.this$0;
                    // The ActionTask is rebuilt only on first composition or when the activity
                    // instance changes.
                    boolean changed = composer.changed(pyramidWithdrawActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // 28 is passed to ActionTask as is, and the resulting object becomes the
                        // Function0 handed to the screen.
                        rememberedValue = new ActionTask(pyramidWithdrawActivity, 28);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceableGroup();
                    // The two leading nulls and the trailing 0 go straight to pyramidWithdraw.
                    WithdrawScreens.pyramidWithdraw(null, null, (Function0) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Same skip test as the inner layer, applied to the outer host call.
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(267379132, intValue2, -1, "io.belvinor.android.box.pyramid.PyramidWithdrawActivity.setupView.<anonymous> (PyramidWithdrawActivity.kt:78)");
                    }
                    // The lambda key 26159248 is the same key the classId 0 branch traces with,
                    // and the wrapped instance always has classId 0, so the host draws the inner
                    // layer.
                    ActivityContentHost.HostContent(this.this$0, (Function2) ComposableLambdaKt.composableLambda(composer2, 26159248, true, new PyramidWithdrawContent(this.this$0, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
