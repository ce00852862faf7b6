package app.ui.callbacks

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.State
import app.bluetooth.ui.FeatureState
import app.bluetooth.ui.FeatureType
import app.bluetooth.ui.GuideUiState
import app.explore.ChargingAnimationViewModel
import app.explore.ExploreItemAction
import app.explore3.ActivityLauncher
import app.explore3.PermissionUtils

/**
 * A guide callback holding the page's view model, its overlay check, a context and the guide
 * state, chosen by [kind]. Kind 17 is the charging animation guide's "next" button
 * (ChargingAnimationRoute): the first step not done yet is taken. A permission step asks for its
 * permission and, once it is granted, is marked done through the view model's step callbacks
 * (ExploreItemAction 1 overlay, 2 background start, 3 lock-screen display); the auto-start step
 * opens the vendor's auto-start manager; a preview step is done by going on. The guide closes
 * when no step is left (finishGuideIfNeeded).
 */
class StateCallback(
    private val viewModel: ChargingAnimationViewModel,
    private val checkSettingCanDrawOverlays: (Boolean) -> Unit,
    private val context: Context,
    private val guideState: State<GuideUiState>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (guideState.value.events.firstOrNull { !it.done }?.feature) {
            FeatureType.BackgroundStartPermission ->
                PermissionUtils.requireBgActivityPermission(context) { ExploreItemAction(viewModel, 2).invoke() }
            FeatureType.ShowLockViewPermission ->
                PermissionUtils.requireLockScreenPermission(context) { ExploreItemAction(viewModel, 3).invoke() }
            FeatureType.OverplayPermission, FeatureType.FloatingWindowPermission ->
                if (Settings.canDrawOverlays(context)) ExploreItemAction(viewModel, 1).invoke()
                else checkSettingCanDrawOverlays(true)
            FeatureType.AutoStartPermission -> {
                ActivityLauncher.openAutoStartSettings(context)
                markCurrentStepDone()
            }
            else -> markCurrentStepDone()
        }
    }

    private fun markCurrentStepDone() {
        val state = viewModel.guideState.value
        val current = state.events.firstOrNull { !it.done }?.feature
        val events = state.mapEvents { event: FeatureState -> Pair(event.feature == current, true) }
        viewModel.guideFlow.value = state.copy(events = events)
        viewModel.finishGuideIfNeeded()
    }
}
