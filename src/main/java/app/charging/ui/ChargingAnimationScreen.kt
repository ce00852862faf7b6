/*
 * Shows the charging-animation screen: it collects the view model's config, guide and dialog
 * state, then renders the onboarding guide while a guide event is pending, or otherwise the
 * settings content. In the settings branch it passes a long positional argument list to
 * chargingAnimationSetting, with callback objects created under remember so they survive
 * recomposition, adapted to plain function types.
 */
package app.charging.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.bluetooth.ui.renderGuide
import app.bluetooth.ui.NewBeeGuideUiState
import app.explore.ChargingAnimationViewModel
import app.explore3.ExploreItemAction
// The capture-free merged Function0 (19: whether turning the animation on needs the reward ad,
// 20: the dynamic island tab).
import app.explore3.StringSupplier
// Kind 0 shows the reward-ad dialog, whose confirmation turns the animation on.
import app.charging.ui.ChargingAnimationAction as ChargingRouteAction
import app.explore.actions.ExploreDataHolder
import app.settings.ContextCallback
import app.ui.callbacks.StateCallback
import app.widgets.ContextAction
import io.belvinor.android.box.data.ExploreItemData

@Composable
fun ChargingAnimationRoute(
    modifier: Modifier = Modifier,
    viewModel: ChargingAnimationViewModel,
    checkSettingCanDrawOverlays: (Boolean) -> Unit,
    onIntentToWidgetPage: () -> Unit,
) {
    // Kept as a State rather than unwrapped with by, so ChargingCallback gets the State object
    // itself and reads its value only when invoked.
    val chargingAnimationSettingUiState = viewModel.animationConfigHolder.collectAsState()
    val guideState = viewModel.guideState.collectAsState()
    val bluetoothTrailUiState by viewModel.dialogStateHolder.collectAsState()
    val context = LocalContext.current
    // Keyed on context and viewModel: the same action object is reused across recompositions and
    // rebuilt only if either changes.
    val chargingAction = remember(context, viewModel) { ChargingRouteAction(context, viewModel, 0) }
    // A pending guide event takes over the whole screen; the settings are composed only once no
    // event is pending.
    if (guideState.value.hasPendingEvent()) {
        renderGuide(
            modifier = modifier, uiState = NewBeeGuideUiState(
                guideState.value.getTitle(context),
                guideState.value.getIconRes(),
                guideState.value.getDescription(context),
                guideState.value.getCurrentIndex(),
                guideState.value.events.size,
                guideState.value.needsPermission(),
                viewModel::goSettingPage,
                remember(guideState, viewModel, checkSettingCanDrawOverlays, context) {
                    // Receives the guideState State object rather than a snapshot of its value.
                    StateCallback(viewModel, checkSettingCanDrawOverlays, context, guideState, 17)
                },
                guideState.value.getPreviewVideoPath(),
                false
            )
        )
    } else {
        // Pushes the collected enable flag into the view model on every composition of this
        // branch.
        viewModel.setChargingAnimationEnabled(chargingAnimationSettingUiState.value.enable)
        // Looks up the widget by these literal strings; when none is found, an ExploreItemData
        // built from literals takes its place, so ExploreItemAction always gets a non-null item.
        val widgetBean = ExploreDataHolder.WidgetDataFactory.instance().find(
            "charging-animation",
            "medium",
            ""
        ) ?: ExploreItemData(
            "widget",
            "charging-animation",
            "charging-animation",
            "medium"
        )
        // Arguments are positional, so their order must match chargingAnimationSetting's parameter
        // list exactly. The let wrappers turn the remembered callable objects into plain function
        // values; the one for StringSupplier(19) casts its Any result to Boolean, which throws if
        // it returns anything else.
        chargingAnimationSetting(
            modifier,
            chargingAnimationSettingUiState.value,
            chargingAnimationSettingUiState.value.hasAllPermission,
            chargingAnimationSettingUiState.value.enable,
            viewModel.bgPermissionTipsClicked.value,
            remember(context, viewModel) { ContextCallback(16, context, viewModel) },
            remember { StringSupplier(19) }.let { a -> fun(): Boolean = a.invoke() as Boolean },
            chargingAction.let { a -> fun() { a.invoke() } },
            viewModel.zenteNixOpen.value,
            remember { StringSupplier(20) }.let { a -> fun() { a.invoke() } },
            remember(chargingAnimationSettingUiState, viewModel) {
                // Selector 0 sets the guide to show when permissions are missing and guide events
                // remain, checking the config as it is at click time.
                ChargingCallback(0, viewModel, chargingAnimationSettingUiState)
            }.let { a -> fun() { a.invoke() } },
            remember(context) { ContextAction(context, 29) },
            bluetoothTrailUiState.isOnTrailing,
            bluetoothTrailUiState.content,
            remember(widgetBean, context) { ExploreItemAction(context, widgetBean) },
            remember(context) { NavigationAction(context, 0) },
            viewModel::updateEnhancedStabilityIsClicked,
            viewModel::updateChargingAnimationVideo,
            viewModel::updateChargingAnimationImage,
            viewModel.isCharging.value,
            chargingAnimationSettingUiState.value.videoVoiceIsEnable,
            viewModel::updateChargingAnimationVideoVoice,
            chargingAnimationSettingUiState.value.bottomBtnIsShow,
            viewModel::updateChargingAnimationBottomBtn,
            onIntentToWidgetPage,
            viewModel.standbyOpen.value,
            viewModel::updateStandby,
        )
    }

}
