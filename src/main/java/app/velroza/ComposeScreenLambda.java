/*
 * Holds three Compose content lambdas in one Function2 and picks one by kind: kind 0 hosts the
 * VelroZaPreviewActivity screen, kind 1 builds the count-down content for CountDownDayActivity,
 * and any other kind hosts the MaterialSearchFragment search content. firstArg is the activity or
 * fragment each branch casts it to. secondArg carries that branch's extra input: a String, a State
 * holding a List, or a PagerWithIndicatorBinding. Every branch follows the same order: skip when
 * Compose reports nothing changed, start a trace section if tracing is on, emit content, then end
 * the trace section.
 */
package app.velroza;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity;
import io.belvinor.android.box.ui.countdown.CountDownDayActivity;
import io.belvinor.android.box.ui.countdown.CountDownKt;

import java.util.List;

import app.viewbinding.PagerWithIndicatorBinding;

import app.compose.host.ActivityContentHost;

import app.widget.countdown.WidgetConfigViewModel;

import app.widget3.WidgetViewModel;

import countdown.ui.CountDownViewConfigurer;

import app.logging.CharGenerator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import material.search.MaterialSearchContent;
import material.search.MaterialSearchFragment;

public final class ComposeScreenLambda implements Function2 {
    /**
     * Selects the branch of invoke: 0 and 1 have their own cases, and every other value takes the
     * search branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public ComposeScreenLambda(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Compose calls this with the Composer and an int of changed bits, and every branch returns
     * Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits equal 2 and the composer is skipping, the previous output
                // is kept and the whole group is jumped over instead of rebuilt.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Start and end are both guarded by isTraceInProgress, so no trace events are
                    // recorded unless a trace is running; the key and label only name this group
                    // in the trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1937161459, intValue, -1, "io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity.onCreate.<anonymous> (VelroZaPreviewActivity.kt:131)");
                    }
                    VelroZaPreviewActivity velroZaPreviewActivity = (VelroZaPreviewActivity) this.firstArg;
                    // The screen composable is created in this branch and captured by the inner
                    // lambda below, which invokes it with changed flags 0.
                    VelroZaComposable screen = new VelroZaComposable(velroZaPreviewActivity, (String) this.secondArg);
                    // composableLambda with its own key wraps the inner lambda so Compose can
                    // track it as a separate restartable group, and ActivityContentHost.Content
                    // receives it as its content.
                    ActivityContentHost.Content(velroZaPreviewActivity, (Function2) ComposableLambdaKt.composableLambda(composer, 1602906809, true, (Function2<Composer, Integer, Unit>) (c, f) -> {
                        screen.invoke(c, 0);
                        return Unit.INSTANCE;
                    }), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                CountDownDayActivity countDownDayActivity = (CountDownDayActivity) this.firstArg;
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2056362410, intValue2, -1, "io.belvinor.android.box.ui.countdown.CountDownDayActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (CountDownDayActivity.kt:141)");
                    }
                    WidgetConfigViewModel configViewModel = countDownDayActivity.getDayViewModel();
                    WidgetViewModel widgetViewModel = countDownDayActivity.getWidgetViewModel();
                    ExploreItemData exploreItemData = countDownDayActivity.getWidgetData();
                    // Missing widget data or a null name falls back to an empty string;
                    // description and widget family below use the same rule, so CountDownContent
                    // never gets null text.
                    if (exploreItemData == null || (str = exploreItemData.getName()) == null) {
                        str = "";
                    }
                    ExploreItemData exploreItemData2 = countDownDayActivity.getWidgetData();
                    ExploreItemConfig config = exploreItemData2 != null ? exploreItemData2.getConfig() : null;
                    String description = config != null ? config.getDescription() : null;
                    if (description == null) {
                        description = "";
                    }
                    ExploreItemData exploreItemData3 = countDownDayActivity.getWidgetData();
                    String widgetFamily = exploreItemData3 != null ? exploreItemData3.getWidgetFamily() : null;
                    if (widgetFamily == null) {
                        widgetFamily = "";
                    }
                    // Reading the State value during composition subscribes this scope, so a new
                    // list recomposes the count-down content.
                    List list = (List) ((State) this.secondArg).getValue();
                    // The callback is remembered inside a replaceable group and rebuilt only when
                    // the activity instance changes or nothing is stored yet, so recompositions
                    // pass the same CountDownViewConfigurer.
                    composer2.startReplaceableGroup(-1879937929);
                    boolean changedInstance = composer2.changedInstance(countDownDayActivity);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new CountDownViewConfigurer(countDownDayActivity, 3);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function1 callback1 = (Function1) rememberedValue;
                    composer2.endReplaceableGroup();
                    CountDownKt.CountDownContent(configViewModel, widgetViewModel, str, description, widgetFamily, list, callback1, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                MaterialSearchFragment materialSearchFragment = (MaterialSearchFragment) this.firstArg;
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(486617498, intValue3, -1, "io.belvinor.android.box.ui.material.search.MaterialSearchFragment.setupView.<anonymous>.<anonymous> (MaterialSearchFragment.kt:119)");
                    }
                    // Both the has-results and is-searching flows are collected as State, so a
                    // change to either one recomposes the search content.
                    State collectAsState = SnapshotStateKt.collectAsState(materialSearchFragment.getViewModel().getHasResults(), null, composer3, 0, 1);
                    // MaterialSearchContent receives the fragment, the pager binding taken from
                    // secondArg, and the is-searching state, followed by the has-results state.
                    ActivityContentHost.Content(materialSearchFragment, (Function2) ComposableLambdaKt.composableLambda(composer3, -781426066, true, new MaterialSearchContent(materialSearchFragment, (PagerWithIndicatorBinding) this.secondArg, SnapshotStateKt.collectAsState(materialSearchFragment.getViewModel().isSearching(), null, composer3, 0, 1), collectAsState)), composer3, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
