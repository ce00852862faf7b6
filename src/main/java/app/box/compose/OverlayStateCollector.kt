/*
 * Reads five live flags (overlay permission, accessibility, notifications, battery-optimisation
 * exemption and the stored service-open preference) into OverlayViewModel's holders, then hands
 * settings to ResourceHelper.observeState. The reads run in a fixed order inside one
 * lifecycle-bound block.
 */
package app.box.compose

import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.common.ResourceHelper
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs

// Refreshes the permission and service state every time the owner reaches STARTED.
internal suspend fun OverlayStateCollector(
    lifecycleOwner: LifecycleOwner,
    viewModel: OverlayViewModel,
    context: Context,
    settings: State<*>,
) {
    // repeatOnLifecycle suspends the caller until DESTROYED, cancels the block below STARTED and
    // reruns it on each return, so a change made while stopped appears on the next start.
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.overlayPermission.value = Settings.canDrawOverlays(context)
        viewModel.accessibilityGranted.value = ActivityLauncher.hasAccessibilityPermission(context)
        viewModel.notificationAllowed.value =
            ActivityLauncher.isNotificationEnabled(context)
        // Queries whether this package is exempt from battery optimisation.
        viewModel.batteryWhitelisted.value =
            context.getSystemService(PowerManager::class.java)
                ?.isIgnoringBatteryOptimizations(context.packageName) == true
        // Same preference key that seeds serviceOpen in OverlayViewModel, re-read here so the
        // Compose state tracks later writes.
        viewModel.serviceOpen.value =
            AppPrefs.getPref(false, "key_life_service_is_open")
        ResourceHelper.observeState(null, StateReadAction(settings, 0))
    }
}
