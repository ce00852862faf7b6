/*
 * Holds the overlay screen's status flags. Four Boolean MutableStateFlows start false until
 * OverlayStateCollector fills them on start. serviceOpen is a Compose MutableState seeded from the
 * stored preference, so it shows the saved value before any refresh.
 */
package app.box.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.explore3.AppPrefs
import kotlinx.coroutines.flow.MutableStateFlow

internal class OverlayViewModel : ViewModel() {

    val overlayPermission: MutableStateFlow<Boolean>

    val notificationAllowed: MutableStateFlow<Boolean>

    val batteryWhitelisted: MutableStateFlow<Boolean>

    /** Whether the app's accessibility service is on (the life service needs it with the overlay). */
    val accessibilityGranted: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val serviceOpen: MutableState<Boolean> = mutableStateOf(
        AppPrefs.getPref(false, "key_life_service_is_open")
    )

    /**
     * Kotlin requires each val left without an initializer above to be assigned exactly once here.
     */
    init {
        overlayPermission = MutableStateFlow(false)
        notificationAllowed = MutableStateFlow(false)
        batteryWhitelisted = MutableStateFlow(false)
    }
}
