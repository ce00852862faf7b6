/*
 * Handles the dynamic island guide's buttons for a settings fragment. Indexes 0 and 1 update the
 * view model's guideState by remapping its events and hiding the guide, then call onGuideDismissed
 * only when no event is left pending. Index 0 does this only after all permission checks pass, and
 * it also records the guide flags in AppPrefs.
 */
package app.zentenix

import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
// The dynamic-island settings lambdas (case 19 stores the island dot height; 20 and 21 map guide steps).
import app.ui.list.SettingsLambda
import app.bluetooth.ui.FeatureState

// index 0: closes the guide once every permission is granted; 1: closes the guide; else: dismisses it
class ZenteNixGuideAction(val fragment: SettingsFragment, val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // All four checks run before being combined, so each one is queried even when an
                // earlier one fails.
                val hasNotificationPermission = ActivityLauncher.hasNotificationPermission(fragment.requireContext())
                val hasAccessibilityPermission = ActivityLauncher.hasAccessibilityPermission(fragment.requireContext())
                val hasBluetoothPermission = ActivityLauncher.hasBluetoothConnectPermission(fragment.requireContext())
                val hasNotificationReceivershipApps = fragment.viewModel.hasNotificationReceivershipApps()
                val allFeatureHasSet =
                    hasNotificationPermission && hasAccessibilityPermission && hasBluetoothPermission && hasNotificationReceivershipApps
                if (allFeatureHasSet) {
                    with(fragment.viewModel) {
                        val events = guideState.value.mapEvents(SettingsLambda(20) as (FeatureState) -> Pair<Boolean, Boolean>)
                        guideState.value = guideState.value.copy(
                            needShowGuide = false,
                            events = events,
                        )

                        AppPrefs.putPref("key_dynamic_island_guide_has_shown", true)

                        // Reads the state written just above, so pending events are judged after
                        // the remap.
                        if (!guideState.value.hasPendingEvent()) {
                            onGuideDismissed()
                        }

                        AppPrefs.putPref("key_need_show_dynamic_island_guide", false)
                    }
                }

                // Only index 0 returns a Boolean, telling the caller whether the guide was closed;
                // if any check fails, nothing is changed and false is returned.
                return allFeatureHasSet
            }
            1 -> fragment.viewModel.apply {
                val events = guideState.value.mapEvents(SettingsLambda(21) as (FeatureState) -> Pair<Boolean, Boolean>)
                guideState.value = guideState.value.copy(
                    needShowGuide = false,
                    events = events
                )

                if (!guideState.value.hasPendingEvent()) {
                    onGuideDismissed()
                }

            }
            else -> fragment.viewModel.apply {
                onGuideDismissed()
            }
        }
        return Unit
    }
}
