/*
 * Renders a submit widget for an explore item in Jetpack Compose through two nested composable
 * lambdas that share this class. The constructor chosen sets lambdaIndex: the fragment-first
 * constructor yields the outer body (index 1), which hosts the fragment's content and wraps a new
 * index-0 instance, while the data-first constructor yields that inner body, which remembers three
 * callbacks and hands them, the item data and two VIP flags to SubmitWidget. Both bodies honour
 * Compose skipping and tracing.
 */
package app.fliptime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.compose.components.SubmitKt;

import app.widget.edit.PhotoActionLambda;

public final class TimeSettingLambda implements Function2 {
    /**
     * Set to 0 by the data-first constructor and to 1 by the fragment-first one; invoke branches
     * on it, with any non-zero value taking the outer host path.
     */
    public final int lambdaIndex;
    public final ExploreItemData itemData;
    public final boolean needVip;
    public final WidgetEditFragment viewModel;

    public TimeSettingLambda(ExploreItemData exploreItemData, boolean z, WidgetEditFragment widgetEditFragment) {
        this.lambdaIndex = 0;
        this.itemData = exploreItemData;
        this.needVip = z;
        this.viewModel = widgetEditFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low two bits of the change mask equal to 2 mean no inputs changed, so with the
                // composer skipping the previous output is kept and nothing below runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(746139068, intValue, -1, "io.belvinor.android.box.ui.time.Time2x2SettingFragment.setupView.<anonymous>.<anonymous>.<anonymous> (Time2x2SettingFragment.kt:123)");
                    }
                    final ExploreItemData exploreItemData = this.itemData;
                    // With no item data nothing is emitted, though the trace section opened above
                    // is still closed below.
                    if (exploreItemData != null) {
                        final WidgetEditFragment widgetEditFragment = this.viewModel;
                        ExploreItemData exploreItemData2 = widgetEditFragment.exploreItemData;
                        ExploreItemConfig config = exploreItemData2 != null ? exploreItemData2.getConfig() : null;
                        // This second VIP flag comes from the fragment's own item config rather
                        // than the constructor; it is false when either that data or its config is
                        // null.
                        final boolean z = config != null && config.getNeedVip();
                        // Each remember block sits in its own replaceable group and reads slots in
                        // a fixed order; reordering or conditionally skipping one would make later
                        // blocks read the wrong remembered value.
                        composer.startReplaceableGroup(-745364874);
                        Object rememberedValue = composer.rememberedValue();
                        // No keys are checked here, so this callback is created once for this
                        // composition position and then reused.
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new PhotoActionLambda(27);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 emptyAction = (Function1) rememberedValue;
                        composer.endReplaceableGroup();
                        composer.startReplaceableGroup(-745363335);
                        // The non-short-circuit OR makes both changedInstance calls run and record
                        // their inputs; the coroutine is rebuilt when either the fragment or the
                        // item object differs from the previous composition.
                        boolean changedInstance = composer.changedInstance(widgetEditFragment) | composer.changedInstance(exploreItemData);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new WidgetDataCoroutine(widgetEditFragment, exploreItemData, null);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Function1 dataAction = (Function1) rememberedValue2;
                        composer.endReplaceableGroup();
                        composer.startReplaceableGroup(-745358724);
                        boolean changedInstance2 = composer.changedInstance(widgetEditFragment);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changedInstance2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            // Built with a null continuation as a template only; its invoke calls
                            // create to get a runnable copy each time it fires.
                            rememberedValue3 = new ItemVipUpdateLambda(widgetEditFragment, null);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Function1 vipAction = (Function1) rememberedValue3;
                        composer.endReplaceableGroup();
                        SubmitKt.SubmitWidget(null, exploreItemData, this.needVip, z, emptyAction, null, dataAction, vipAction, composer, 24576, 33);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-380464368, intValue2, -1, "io.belvinor.android.box.ui.time.Time2x2SettingFragment.setupView.<anonymous>.<anonymous> (Time2x2SettingFragment.kt:122)");
                    }
                    final ExploreItemData exploreItemData3 = this.itemData;
                    final boolean z2 = this.needVip;
                    final WidgetEditFragment widgetEditFragment2 = this.viewModel;
                    // Key 746139068 matches the trace key of the index-0 branch, tying this
                    // composable lambda to the inner body, which receives the same data, flag and
                    // fragment.
                    ActivityContentHost.Content(widgetEditFragment2, (Function2) ComposableLambdaKt.composableLambda(composer2, 746139068, true, new TimeSettingLambda(exploreItemData3, z2, widgetEditFragment2)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public TimeSettingLambda(WidgetEditFragment widgetEditFragment, ExploreItemData exploreItemData, boolean z) {
        this.lambdaIndex = 1;
        this.viewModel = widgetEditFragment;
        this.itemData = exploreItemData;
        this.needVip = z;
    }
}
