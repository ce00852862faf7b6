package standby

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.State
import app.bluetooth.ui.FeatureType
import app.bluetooth.ui.GuideUiState
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.zentenix.SettingsFragment
import app.zentenix.ZenteNixViewModel

/**
 * The dynamic-island guide's next-step button (ZenteNixSettingContent builds it as kind 4, the
 * only kind its callers build): handles the guide's current step and marks it done. The preview
 * step records that the preview was seen (the flag ZenteNixViewModel starts the guide from); the
 * floating-window step asks for the overlay permission through the fragment's launcher unless it is
 * already granted; the auto-start step opens the system's auto-start settings. Once every step is
 * done the guide is dismissed and [permissionAction] (the island's enable dialog) runs.
 */
class ActionDispatcher(
    private val permissionAction: () -> Any?,
    private val context: Context,
    private val fragment: SettingsFragment,
    private val guideState: State<GuideUiState>,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val viewModel = fragment.viewModel
        val step = guideState.value.events.firstOrNull { !it.done }?.feature ?: return Unit
        when (step) {
            FeatureType.Preview -> {
                AppPrefs.putPref("key_dynamic_island_guide_has_shown", true)
                completeStep(viewModel, step)
            }
            FeatureType.FloatingWindowPermission -> {
                if (Settings.canDrawOverlays(context)) {
                    completeStep(viewModel, step)
                } else {
                    // The step is marked done when the permission page reports back.
                    fragment.overlayPermissionLauncher.launch { completeStep(viewModel, step) }
                }
            }
            FeatureType.AutoStartPermission -> {
                ActivityLauncher.openAutoStartSettings(context)
                completeStep(viewModel, step)
            }
            else -> completeStep(viewModel, step)
        }
        return Unit
    }

    private fun completeStep(viewModel: ZenteNixViewModel, step: FeatureType) {
        val state = viewModel.guideState.value
        viewModel.guideState.value = state.copy(events = state.mapEvents { Pair(it.feature == step, true) })
        if (viewModel.guideState.value.allEventsDone()) {
            viewModel.onGuideDismissed()
            permissionAction()
        }
    }
}
