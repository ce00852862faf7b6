/*
 * Holds Compose state for the island feature: on/off and display flags, the packages whose
 * notifications it receives, and permission flags. Composables that read any `.value` recompose
 * when that value changes.
 */
package island

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.explore3.AppPrefs

class IslandViewModel : ViewModel() {

    val enabled = mutableStateOf(true)
    val running = mutableStateOf(false)
    val blocked = mutableStateOf(false)
    val shown = mutableStateOf(false)
    val dismissed = mutableStateOf(false)
    val pinned = mutableStateOf(false)

    /**
     * Read once at construction from a comma-separated preference. Splitting the default "" gives
     * [""], which the filter turns into an empty list, and "a,,b" becomes [a, b].
     */
    val appPackages: MutableState<List<String>> = mutableStateOf(
        AppPrefs.getPref<String>("", "key_dynamic_island_notification_receivership_app_packages")
            .split(",")
            .filter { it.isNotEmpty() }
    )

    /** Permission flags of the permission setting page, refreshed by PermissionSettingActivity. */
    val isPermissionNotificationGranted = mutableStateOf(false)
    val isPermissionExtraGranted = mutableStateOf(false)
    val isPermissionOverlayGranted = mutableStateOf(false)
    val isPermissionPostNotificationGranted = mutableStateOf(false)
    val needShowPermissionGuide = mutableStateOf(false)

    /** The necessary pair: notification access and the extra permission (overlay and posting are checked apart). */
    fun isGrant(): Boolean = isPermissionNotificationGranted.value && isPermissionExtraGranted.value

    /**
     * Plain read-only views of the current state values.
     */
    val isRunning: Boolean
        get() = running.value

    val packageList: List<String>
        get() = appPackages.value
}
