/*
 * Supplies the Compose content for the subsidy setting activity as a two-argument function whose
 * branch is chosen by index. Index 0 draws the widget setting body from the activity's view model.
 * Any other index draws the outer screen, which hosts an index-0 instance inside
 * ActivityContentHost.BoxCompose. Both branches skip their work when Compose reports no change and
 * the composer allows skipping.
 */
package app.subsidy.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.subsidy.SubsidySettingActivity;

import common.CoroutineUtils;

import app.compose.host.ActivityContentHost;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SubsidySettingContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 is the inner setting body, and any other value is the outer
     * host wrapper.
     */
    public final int index;
    public final SubsidySettingActivity activity;

    public SubsidySettingContent(SubsidySettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer)first;
                int changed = ((Number)second).intValue();
                // When the low two bits of the changed mask equal 2 and the composer allows
                // skipping, the group's earlier output is kept and nothing is recomposed.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace events are recorded only while a trace is running, so the label string
                    // costs nothing otherwise.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(224286064, changed, -1, "io.belvinor.android.box.ui.subsidy.SubsidySettingActivity.onCreate.<anonymous>.<anonymous> (SubsidySettingActivity.kt:69)");
                    }
                    SubsidyViewModel subsidyViewModel = activity.getViewModel();
                    // The setting screen reads its state from the activity's view model, so it
                    // shows whatever that view model holds when this runs.
                    CoroutineUtils.SubsidyWidgetSetting(subsidyViewModel, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)first;
                int changed = ((Number)second).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(465505948, changed, -1, "io.belvinor.android.box.ui.subsidy.SubsidySettingActivity.onCreate.<anonymous> (SubsidySettingActivity.kt:68)");
                    }
                    SubsidySettingActivity subsidySettingActivity = activity;
                    // Wraps a new index-0 instance in a remembered composable lambda under the
                    // same key that the inner branch traces with. BoxCompose then renders the
                    // setting body inside its frame, and the fixed mask 48 is passed as its
                    // changed flags.
                    ActivityContentHost.BoxCompose(subsidySettingActivity,
                            (Function2) ComposableLambdaKt.composableLambda(composer, 224286064, true, new SubsidySettingContent(activity, 0)),
                            composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
