/*
 * Compose content for the photo setting screen, built as three nested levels of this same class
 * chosen by kind. Any kind other than 0 or 1 calls ActivityContentHost.setContent with a kind 1
 * instance. Kind 1 provides the host's standbyId through the standby composition local and wraps a
 * kind 0 instance. Kind 0 renders SubmitWidget for the item data with three remembered handlers: a
 * check run before generating, the ExploreItemUpdateLambda insert and the StateUpdateLambda
 * update.
 */
package app.widget.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;

import app.compose.components.SubmitKt;

import app.compose.host.ActivityContentHost;

import standby.StandbyCompositionLocals;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PhotoSettingComposable implements Function2 {
    /**
     * The three-argument constructor always sets 0 here; the four-argument one takes the level
     * from its caller.
     */
    public final int kind;
    public final ExploreItemData itemData;
    public final boolean isVip;
    public final WidgetEditFragment host;

    /**
     * Builds the innermost level, the one that draws the submit widget.
     */
    public PhotoSettingComposable(ExploreItemData data, boolean isVip, WidgetEditFragment host) {
        this.kind = 0;
        this.itemData = data;
        this.isVip = isVip;
        this.host = host;
    }

    /**
     * Builds the outer levels; the outermost creates its inner level with kind 1.
     */
    public PhotoSettingComposable(WidgetEditFragment host, ExploreItemData data, boolean isVip, int kind) {
        this.kind = kind;
        this.host = host;
        this.itemData = data;
        this.isVip = isVip;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        boolean needVip;
        // kind picks the nesting level: 2 sets the content, 1 provides the composition local, 0 renders the widget.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerValue;
                int intValue = ((Number) changedValue).intValue();
                // When the low two bits of the changed flags equal 2 and the composer allows
                // skipping, this group reuses its previous output and jumps straight to its end.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace events fire only while a composition trace is active, and each
                        // start is paired with traceEventEnd below; this key matches the one level
                        // 1 passes to composableLambda.
                        ComposerKt.traceEventStart(-1280018020, intValue, -1, "io.belvinor.android.box.ui.photo.PhotoSettingFragment.setupView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhotoSettingFragment.kt:176)");
                    }
                    ExploreItemData data = this.itemData;
                    // With null item data nothing is drawn at this level, but the trace is still
                    // closed.
                    if (data != null) {
                        ExploreItemConfig config;
                        // needVip is true only when the fragment has a selected item whose config
                        // exists and requires VIP; a missing item or config yields false.
                        if (this.host.getSelectedItem() != null && (config = this.host.getSelectedItem().getConfig()) != null && config.getNeedVip()) {
                            needVip = true;
                        } else {
                            needVip = false;
                        }
                        WidgetEditFragment fragment = this.host;
                        // Each remembered handler sits in its own replaceable group, so its slot
                        // keeps its place across recompositions.
                        composer.startReplaceableGroup(1370510680);
                        boolean changedInstance = composer.changedInstance(fragment);
                        Object generateHandler = composer.rememberedValue();
                        // The check is rebuilt when the fragment instance changes or when the slot
                        // is still empty on first composition; otherwise the stored handler is
                        // reused.
                        if (changedInstance || generateHandler == Composer.Companion.getEmpty()) {
                            generateHandler = new GenerateActionHandler(fragment, 11);
                            composer.updateRememberedValue(generateHandler);
                        }
                        Function1 check = (Function1) generateHandler;
                        // The check (a toast and false without images) lets the submit go on only when it passes.
                        Function1 onGenerate = next -> Boolean.TRUE.equals(check.invoke(next)) ? ((Function0) next).invoke() : Unit.INSTANCE;
                        composer.endReplaceableGroup();
                        composer.startReplaceableGroup(1370522911);
                        boolean changed = composer.changedInstance(fragment);
                        WidgetEditFragment fragment2 = this.host;
                        // The submit handler is keyed on both the fragment and the item data, so a
                        // different item produces a new ExploreItemUpdateLambda.
                        changed |= composer.changedInstance(data);

                        Object submitHandler = composer.rememberedValue();
                        if (changed || submitHandler == Composer.Companion.getEmpty()) {
                            // The stored instance has a null completion; each call goes through
                            // create, which builds a fresh coroutine with the caller's
                            // continuation.
                            submitHandler = new ExploreItemUpdateLambda(fragment2, data, null);
                            composer.updateRememberedValue(submitHandler);
                        }
                        Function1 onSubmit = (Function1) submitHandler;
                        composer.endReplaceableGroup();
                        composer.startReplaceableGroup(1370531365);
                        boolean changedFragment = composer.changedInstance(fragment2);
                        WidgetEditFragment fragment3 = this.host;
                        Object stateHandler = composer.rememberedValue();
                        if (changedFragment || stateHandler == Composer.Companion.getEmpty()) {
                            // The state handler depends only on the fragment; when run, it sends
                            // the widget id, preview items and pattern to the view model.
                            stateHandler = new StateUpdateLambda(fragment3, null);
                            composer.updateRememberedValue(stateHandler);
                        }
                        Function1 onState = (Function1) stateHandler;
                        composer.endReplaceableGroup();
                        // The VIP flags, the generate check, the submit insert and the state
                        // update are handed to SubmitWidget in that order.
                        SubmitKt.SubmitWidget(null, data, this.isVip, needVip, onGenerate, null, onSubmit, onState, composer, 0, 33);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerValue;
                int intValue2 = ((Number) changedValue).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2087197476, intValue2, -1, "io.belvinor.android.box.ui.photo.PhotoSettingFragment.setupView.<anonymous>.<anonymous>.<anonymous> (PhotoSettingFragment.kt:175)");
                    }
                    // The standby id is made available to everything composed inside, and the kind
                    // 0 level is composed under key -1280018020, the same key it uses in its
                    // trace.
                    CompositionLocalKt.CompositionLocalProvider(StandbyCompositionLocals.standbyLocal.provides(this.host.standbyId), (Function2) ComposableLambdaKt.composableLambda(composer2, -1280018020, true, new PhotoSettingComposable(this.itemData, this.isVip, this.host)), composer2, ProvidedValue.$stable | 0x30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 acts as the outermost level.
                Composer composer3 = (Composer) composerValue;
                int intValue3 = ((Number) changedValue).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1109953544, intValue3, -1, "io.belvinor.android.box.ui.photo.PhotoSettingFragment.setupView.<anonymous>.<anonymous> (PhotoSettingFragment.kt:174)");
                    }
                    WidgetEditFragment fragment4 = this.host;
                    // Sets the fragment's content to the kind 1 level, composed under key
                    // -2087197476, the key that level traces with.
                    ActivityContentHost.setContent(fragment4, (Function2) ComposableLambdaKt.composableLambda(composer3, -2087197476, true, new PhotoSettingComposable(this.host, this.itemData, this.isVip, 1)), composer3, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
