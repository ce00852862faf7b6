/*
 * Composable body for the settings fragment that collects the view model's guide state and picks
 * one of two screens. While that state has a pending event, it builds a NewBeeGuideUiState from
 * the state's title, icon, description, position, event count and permission flag, and renders the
 * guide; otherwise it shows ZenteNixSettings. One ZenteNixPermissionAction, remembered against the
 * context, fragment and state, feeds both paths: the settings screen receives it directly, and the
 * guide receives it inside an ActionDispatcher.
 */
package app.zentenix;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import obrenia.ScreenActionHandler;

import app.ads.DialogProviderFactory;
import app.bluetooth.ui.BluetoothGuideScreensKt;
import app.bluetooth.ui.GuideUiState;
import app.bluetooth.ui.NewBeeGuideUiState;
import app.compose.components.SubmitKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import standby.ActionDispatcher;

public final class ZenteNixSettingContent implements Function2 {
    public final SettingsFragment owner;

    public ZenteNixSettingContent(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body runs unless the low changed bits equal 2 and the composer is skipping; that
        // case falls through to skipToGroupEnd at the end.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-746191982, changed, -1, "io.belvinor.android.box.ui.zenteNix.ZenteNixSettingFragment.setupView.<anonymous>.<anonymous>.<anonymous> (ZenteNixSettingFragment.kt:94)");
            }
            // The context comes from the composition's LocalContext, so it is read again whenever
            // this body recomposes.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            SettingsFragment settingsFragment = this.owner;
            // Reading the collected State inside this body subscribes to it, so each new guide
            // state from the view model triggers recomposition.
            State uiState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) settingsFragment.getViewModel().getGuideState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            composer.startReplaceableGroup(809122360);
            // The non-short-circuit | makes all three changed checks run every time; each one
            // records its value in the slot table, so skipping one would misalign the slots that
            // follow.
            boolean invalid = composer.changedInstance(context) | composer.changedInstance(settingsFragment) | composer.changed(uiState);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ZenteNixPermissionAction(context, settingsFragment, uiState);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer.endReplaceableGroup();
            // The two branches use different group keys, so switching between guide and settings
            // replaces the group's slots instead of reusing slots laid out for the other screen.
            if (((GuideUiState) uiState.getValue()).hasPendingEvent()) {
                // Guide screen while there are pending guide events
                composer.startReplaceableGroup(-685721944);
                String title = ((GuideUiState) uiState.getValue()).getTitle(context);
                int iconRes = ((GuideUiState) uiState.getValue()).getIconRes();
                String description = ((GuideUiState) uiState.getValue()).getDescription(context);
                int currentIndex = ((GuideUiState) uiState.getValue()).getCurrentIndex();
                int size = ((GuideUiState) uiState.getValue()).getEvents().size();
                boolean needsPermission = ((GuideUiState) uiState.getValue()).needsPermission();
                ZenteNixViewModel viewModel = settingsFragment.getViewModel();
                composer.startReplaceableGroup(809178676);
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object remembered2 = composer.rememberedValue();
                if (viewModelChanged || remembered2 == Composer.Companion.getEmpty()) {
                    // The goSettingPage handler is bound to this view model instance and is
                    // rebuilt only when a different view model is seen.
                    remembered2 = new ScreenActionHandler(0, viewModel, ZenteNixViewModel.class, "goSettingPage", "goSettingPage()V", 0, 16);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 composeCallback = (Function0) remembered2;
                composer.endReplaceableGroup();
                // shouldShowRewardAd is not remembered, so its result is fetched anew on each
                // recomposition of the guide branch.
                boolean showRewardAd = SubmitKt.shouldShowRewardAd();
                String previewVideoPath = ((GuideUiState) uiState.getValue()).getPreviewVideoPath();
                Function0 function02 = (Function0) composeCallback;
                composer.startReplaceableGroup(809184962);
                // The dispatcher is keyed on the permission action too, so a rebuilt
                // ZenteNixPermissionAction also yields a new ActionDispatcher.
                boolean invalid2 = composer.changed(uiState) | composer.changed(function0) | composer.changedInstance(context) | composer.changedInstance(settingsFragment);
                Object remembered3 = composer.rememberedValue();
                if (invalid2 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new ActionDispatcher(function0, context, settingsFragment, uiState, 4);
                    composer.updateRememberedValue(remembered3);
                }
                Function0 function03 = (Function0) remembered3;
                composer.endReplaceableGroup();
                BluetoothGuideScreensKt.renderGuide(null, new NewBeeGuideUiState(title, iconRes, description, currentIndex, size, needsPermission, function02, function03, previewVideoPath, showRewardAd), composer, 0, 1);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-683464586);
                ZenteNixViewModel viewModel2 = settingsFragment.getViewModel();
                composer.startReplaceableGroup(809239862);
                Object remembered4 = composer.rememberedValue();
                // With no keys, the DialogProviderFactory is created on the first composition of
                // this branch and then reused for as long as the group stays in place.
                if (remembered4 == Composer.Companion.getEmpty()) {
                    remembered4 = new DialogProviderFactory(7);
                    composer.updateRememberedValue(remembered4);
                }
                Function0 function04 = (Function0) remembered4;
                composer.endReplaceableGroup();
                ZenteNixSettingKtKt.ZenteNixSettings(viewModel2, function04, function0, composer, 48);
                composer.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and the composer is skipping, so the previous output of the whole
            // group is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
