/*
 * Supplies the Compose content for the drink setting screen, with mode choosing one of two bodies.
 * The outer body, used for any mode but 0, collects the height, width and widget-data flows,
 * starts a preview loader effect keyed on them, and hosts the inner body inside
 * ActivityContentHost. The inner body is a DrinkSettingContent with mode 0; it reads the view
 * model's active state and renders DrinkSettingPage with it.
 */
package app.drink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.host.ActivityContentHost;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.drink.DrinkSettingActivity;

import zentenix.viewmodel.ExploreItemViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrinkSettingContent implements Function2 {
    public final DrinkSettingActivity activity;
    /**
     * 0 selects the inner page body; every other value selects the outer body.
     */
    public final int mode;

    public DrinkSettingContent(DrinkSettingActivity source, int type) {
        this.mode = type;
        this.activity = source;
    }

    @Override
    public final Object invoke(Object composerObj, Object value) {
        Unit unit = Unit.INSTANCE;
        DrinkSettingActivity activity = this.activity;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int flags = ((Number) value).intValue();
                // When the low two bits equal 2, no argument changed, so an already composed group
                // can be skipped as a whole.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-794160957, flags, -1, "io.belvinor.android.box.ui.drink.DrinkSettingActivity.onCreate.<anonymous>.<anonymous> (DrinkSettingActivity.kt:102)");
                    }
                    ExploreItemViewModel viewModel = activity.getViewModel();
                    // The active state is read once as a plain value and cast to a List, then
                    // handed to DrinkSettingPage together with the view model.
                    Object state = activity.getViewModel().getActiveState().getValue();
                    DrinkSettingKt.DrinkSettingPage(viewModel, (List) state, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObj;
                int flags = ((Number) value).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2141723375, flags, -1, "io.belvinor.android.box.ui.drink.DrinkSettingActivity.onCreate.<anonymous> (DrinkSettingActivity.kt:88)");
                    }
                    // Each flow becomes a State whose reads recompose this scope; the trailing 1
                    // marks the context argument as defaulted.
                    State textSizeState = SnapshotStateKt.collectAsState(activity.getViewModel().getHeightFlow(), null, composer, 0, 1);
                    State spaceState = SnapshotStateKt.collectAsState(activity.getViewModel().getWidthFlow(), null, composer, 0, 1);
                    State dataState = SnapshotStateKt.collectAsState(activity.getViewModel().getWidgetDataFlow(), null, composer, 0, 1);
                    Integer textSize = ((Number) textSizeState.getValue()).intValue();
                    Integer space = ((Number) spaceState.getValue()).intValue();
                    ExploreItemData data = (ExploreItemData) dataState.getValue();
                    // The loader is remembered and rebuilt only when the activity instance or the
                    // data State object changes, so ordinary recomposition does not create a new
                    // effect block each time.
                    composer.startReplaceableGroup(48997288);
                    boolean changed = composer.changedInstance(activity) | composer.changed(dataState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new PreviewBitmapLoader(activity, dataState, null);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function2 effect = (Function2) rememberedValue;
                    composer.endReplaceableGroup();
                    // LaunchedEffect cancels and restarts the loader whenever textSize, space or
                    // data differs from the previous composition, for example a height going from
                    // 10 to 12 restarts it.
                    EffectsKt.LaunchedEffect(textSize, space, data, effect, composer, 0);
                    // The inner body is wrapped in a tracked composable lambda with its own key
                    // and passed to ActivityContentHost as its content.
                    ActivityContentHost.Content(activity, (Function2) ComposableLambdaKt.composableLambda(composer, -794160957, true, new DrinkSettingContent(activity, 0)), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}
