/*
 * Builds the composable body of the share-music settings activity, with the kind field choosing
 * what is drawn. Any non-zero kind wraps a kind-0 instance as a composable lambda and hands it to
 * ActivityContentHost.show. Kind 0 gathers the screen's state and callbacks and renders
 * ShareMusicScreen.Content. To do this it collects the page-mode and widget-data flows from the
 * activity's view model, remembers a hidden bottom sheet and an app selector, and reloads the
 * preview through an effect keyed on the widget data. It also builds remembered callbacks that
 * capture a coroutine scope bound to the composition.
 */
package app.sharemusic;

import androidx.appcompat.view.menu.ComposeLayoutHelper;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData;
import io.belvinor.android.box.ui.sharemusic.ShareMusicSettingActivity;

import java.util.List;

import app.compose.host.ActivityContentHost;

import app.chart.dispatch.SelectedAppStore;
import app.chart.dispatch.AppSelectorState;
import app.chart.dispatch.ComposeCallbackProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;

import app.ui.helpers.UiHelpersKt;

import standby.BillingUtils;

/**
 * Compose calls this with the composer and the changed-flags integer; the kind field, set once in
 * the constructor, fixes which branch every call takes.
 */
public final class ShareMusicSettingContent implements Function2 {
    public final int kind;
    public final ShareMusicSettingActivity activity;

    public ShareMusicSettingContent(ShareMusicSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object keyFlag) {
        int kind = this.kind;
        Unit unitValue = Unit.INSTANCE;
        // 0: the settings screen content, otherwise: the host wrapping it
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changedFlags = ((Number) keyFlag).intValue();
                    // Skips the body when the changed flags report no new input (low two bits
                    // equal to 2) and the composer allows skipping.
                    if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1804395645, changedFlags, -1, "io.belvinor.android.box.ui.sharemusic.ShareMusicSettingActivity.onCreate.<anonymous>.<anonymous> (ShareMusicSettingActivity.kt:95)");
                        }
                        ShareMusicSettingActivity activity = this.activity;
                        // Both flows become State objects that are read during composition, so a
                        // new emission from either flow recomposes this body; the trailing 1 marks
                        // the context argument as defaulted.
                        State pageModesState = SnapshotStateKt.collectAsState(activity.getShareSettingViewModel().getShareMusicPageModeFlow(), null, composer, 0, 1);
                        State widgetDataState = SnapshotStateKt.collectAsState(activity.getShareSettingViewModel().getWidgetDataFlow(), null, composer, 0, 1);
                        // The sheet starts hidden, and because its state is remembered, opening or
                        // closing it survives recomposition.
                        ModalBottomSheetState rememberModalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, null, null, true, composer, 3078, 6);
                        ApplicationData.Companion.getClass();
                        AppSelectorState appSelectorState = ComposeCallbackProvider.remember(SelectedAppStore.create("key_share_music_selected_app"), composer, 0);
                        ExploreItemData widgetData = (ExploreItemData) widgetDataState.getValue();
                        composer.startReplaceableGroup(-1059584307);
                        boolean activityChanged = composer.changedInstance(activity);
                        Object rememberedValue = composer.rememberedValue();
                        // The preview action is rebuilt only on the first composition or when a
                        // different activity instance arrives; reusing the same object otherwise
                        // keeps the launched effect below from restarting on every recomposition.
                        if (activityChanged || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new PreviewImageLoadAction(activity, null);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function2 previewImageLoadAction = (Function2) rememberedValue;
                        composer.endReplaceableGroup();
                        // Restarts the preview load whenever the widget data or the action object
                        // changes, cancelling any run still in flight.
                        EffectsKt.LaunchedEffect(widgetData, previewImageLoadAction, composer, 0);
                        // Opens groups and reads the remembered slot in one call; the two
                        // endReplaceableGroup calls that follow close them, and removing either
                        // would leave the composer's groups unbalanced.
                        Object remembered = ComposeLayoutHelper.startGroupsAndRemember(773894976, composer, -492369756);
                        Composer.Companion companion = Composer.Companion;
                        // Only the first composition finds the slot empty and creates a scope
                        // bound to this composition; later passes reuse the remembered canceller,
                        // so the callbacks keep the same scope.
                        Object scopeCanceller = remembered == companion.getEmpty()
                                ? UiHelpersKt.rememberCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE,
                                composer), composer) : remembered;
                        composer.endReplaceableGroup();
                        CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeCanceller).getCoroutineScope();
                        composer.endReplaceableGroup();
                        ShareMusicViewModel3 viewModel = activity.getShareSettingViewModel();
                        ExploreItemData currentWidgetData = (ExploreItemData) widgetDataState.getValue();
                        List pageModes = (List) pageModesState.getValue();
                        composer.startReplaceableGroup(-1059569150);
                        // The non-short-circuit | makes all four changedInstance checks run every
                        // time, so each one compares and records its own argument; with ||, a true
                        // first check would skip the rest.
                        boolean changed = composer.changedInstance(activity) | composer.changedInstance(coroutineScope)
                                | composer.changedInstance(appSelectorState) | composer.changedInstance(rememberModalBottomSheetState);
                        Object selectValue = composer.rememberedValue();
                        if (changed || selectValue == companion.getEmpty()) {
                            // The selection callback is rebuilt whenever the activity, scope, app
                            // selector or sheet state changes, so it never holds an outdated one
                            // of these.
                            selectValue = new BillingUtils(activity, coroutineScope, appSelectorState, rememberModalBottomSheetState, 22);
                            composer.updateRememberedValue(selectValue);
                        }
                        Function0 onSelectApp = (Function0) selectValue;
                        composer.endReplaceableGroup();
                        composer.startReplaceableGroup(-1059534887);
                        boolean activityChanged1 = composer.changedInstance(activity);
                        Object callbackValue = composer.rememberedValue();
                        // Uses the same remember pattern as the preview action, keyed only on the
                        // activity instance.
                        if (activityChanged1 || callbackValue == companion.getEmpty()) {
                            callbackValue = new ActivityCallback(activity, 1);
                            composer.updateRememberedValue(callbackValue);
                        }
                        Function0 activityCallback = (Function0) callbackValue;
                        composer.endReplaceableGroup();
                        // The last argument sets only the sheet state's stability bits, shifted by
                        // 9 (three bits per parameter times parameter index 3) into the fourth
                        // parameter's slot.
                        ShareMusicScreen.Content(viewModel, currentWidgetData, appSelectorState, rememberModalBottomSheetState, pageModes,
                                onSelectApp, activityCallback, composer, ModalBottomSheetState.$stable << 9);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return unitValue;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changedFlags = ((Number) keyFlag).intValue();
                    if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1049496617, changedFlags, -1, "io.belvinor.android.box.ui.sharemusic.ShareMusicSettingActivity.onCreate.<anonymous> (ShareMusicSettingActivity.kt:94)");
                        }
                        ShareMusicSettingActivity activity = this.activity;
                        // Wraps a kind-0 instance as a tracked lambda under key -1804395645, the
                        // same key that case 0 traces with, and lets the host place it.
                        ActivityContentHost.show(activity, (Function2) ComposableLambdaKt.composableLambda(composer, -1804395645, true, new ShareMusicSettingContent(activity, 0)), composer, 48);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return unitValue;
                }
        }
    }
}
