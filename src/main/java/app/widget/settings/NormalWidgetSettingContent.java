/*
 * Builds the Compose content for the normal widget setting screen as a Function2 with two levels,
 * picked by which constructor ran. The outer level (kind 1) hands ActivityContentHost.setContent
 * the fragment and a new kind-0 instance with the same data, expanded flag and binding. The inner
 * level (kind 0) decides whether the VIP page shows and remembers callbacks built from the
 * fragment, binding and data. It then passes those callbacks, with data and the expanded flag, to
 * SubmitWidget. When data is null, the inner level emits nothing.
 */
package app.widget.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.collections.EmptyList;

import app.compose.components.SubmitKt;

import app.viewbinding.MainSettingsBinding;

public final class NormalWidgetSettingContent implements Function2 {
    public final int kind;
    public final ExploreItemData data;
    public final boolean expanded;
    public final WidgetEditFragment state;
    public final MainSettingsBinding listener;

    /**
     * Argument order alone decides the kind: this order builds the inner content (kind 0), which
     * the outer level creates.
     */
    public NormalWidgetSettingContent(ExploreItemData data, boolean expanded, WidgetEditFragment state, MainSettingsBinding listener) {
        this.kind = 0;
        this.data = data;
        this.expanded = expanded;
        this.state = state;
        this.listener = listener;
    }

    /**
     * This order builds the outer wrapper (kind 1).
     */
    public NormalWidgetSettingContent(WidgetEditFragment state, ExploreItemData data, boolean expanded, MainSettingsBinding listener) {
        this.kind = 1;
        this.state = state;
        this.data = data;
        this.expanded = expanded;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1095055860, intValue, -1, "io.belvinor.android.box.ui.common.NormalWidgetSettingFragment.setupView.<anonymous>.<anonymous>.<anonymous> (NormalWidgetSettingFragment.kt:206)");
                    }
                    ExploreItemData data = this.data;
                    // Null data skips SubmitWidget entirely, but the trace event is still closed
                    // below.
                    if (data != null) {
                        WidgetEditFragment state = this.state;
                        // The editing state must hold a non-null Boolean, since unboxing a null
                        // here throws.
                        boolean booleanValue = (Boolean) state.getEditingState().getValue();
                        // the VIP page shows while editing, or when the item's config asks for it
                        boolean showVipPage = true;
                        // Worked cases: editing true gives true without reading config; editing
                        // false with a null config gives false; editing false with a config whose
                        // needShowVipPage(EmptyList) is true gives true.
                        if (!booleanValue) {
                            ExploreItemConfig config = data.getConfig();
                            if (config == null || !config.needShowVipPage(EmptyList.INSTANCE)) {
                                showVipPage = false;
                            }
                        }
                        // Remembered callbacks are keyed on the fragment instance, so a new
                        // fragment replaces them and the same one reuses them.
                        composer.startReplaceableGroup(-449247638);
                        boolean changedState = composer.changedInstance(state);
                        Object rememberedAction = composer.rememberedValue();
                        if (changedState || rememberedAction == Composer.Companion.getEmpty()) {
                            rememberedAction = new WidgetSettingAction(state, 9);
                            composer.updateRememberedValue(rememberedAction);
                        }
                        Function1 check = (Function1) rememberedAction;
                        // The check (the music-access dialog for music widgets) lets the submit go on only when it passes.
                        Function1 settingAction = next -> Boolean.TRUE.equals(check.invoke(next)) ? ((kotlin.jvm.functions.Function0) next).invoke() : Unit.INSTANCE;
                        composer.endReplaceableGroup();
                        composer.startReplaceableGroup(-449226245);
                        boolean changedState1 = composer.changedInstance(state);
                        Object rememberedSuspend = composer.rememberedValue();
                        if (changedState1 || rememberedSuspend == Composer.Companion.getEmpty()) {
                            // Created with a null continuation; it serves as a template that makes
                            // its own copy per run.
                            rememberedSuspend = new ExploreWidgetSuspendLambda(state, null);
                            composer.updateRememberedValue(rememberedSuspend);
                        }
                        Function1 suspendAction = (Function1) rememberedSuspend;
                        composer.endReplaceableGroup();
                        composer.startReplaceableGroup(-449224389);
                        boolean changedState2 = composer.changedInstance(state);
                        MainSettingsBinding listener = this.listener;
                        // Bitwise | makes all three changedInstance calls run every time, which
                        // keeps the composer's recorded slots in step between compositions. The
                        // save callback is rebuilt if the fragment, the binding or the data
                        // instance changes.
                        boolean changedSave = changedState2 | composer.changedInstance(listener) | composer.changedInstance(data);
                        Object rememberedSave = composer.rememberedValue();
                        if (changedSave || rememberedSave == Composer.Companion.getEmpty()) {
                            rememberedSave = new SaveWidgetSuspendLambda(state, listener, data);
                            composer.updateRememberedValue(rememberedSave);
                        }
                        Function1 saveAction = (Function1) rememberedSave;
                        composer.endReplaceableGroup();
                        composer.startReplaceableGroup(-449220558);
                        // Same three keys as the save callback, again with non-short-circuit | so
                        // every check is recorded.
                        boolean changedClick = composer.changedInstance(state) | composer.changedInstance(listener) | composer.changedInstance(data);
                        Object rememberedClick = composer.rememberedValue();
                        if (changedClick || rememberedClick == Composer.Companion.getEmpty()) {
                            rememberedClick = new ClickListener(state, listener, data, null);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        Function1 clickAction = (Function1) rememberedClick;
                        composer.endReplaceableGroup();
                        // Order matters: data, expanded flag, VIP decision, then the check,
                        // background, save and click callbacks.
                        SubmitKt.SubmitWidget(null, data, this.expanded, showVipPage, settingAction, suspendAction, saveAction, clickAction, composer, 0, 1);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1288340536, intValue, -1, "io.belvinor.android.box.ui.common.NormalWidgetSettingFragment.setupView.<anonymous>.<anonymous> (NormalWidgetSettingFragment.kt:205)");
                    }
                    boolean expanded = this.expanded;
                    MainSettingsBinding listener = this.listener;
                    ExploreItemData data = this.data;
                    WidgetEditFragment state;
                    // The inner lambda is registered under the same key that kind 0 uses for its
                    // trace event. setContent receives the fragment first and the wrapped content
                    // second.
                    ActivityContentHost.setContent(state = this.state, (Function2) ComposableLambdaKt.composableLambda(composer, -1095055860, true, new NormalWidgetSettingContent(data, expanded, state, listener)), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
