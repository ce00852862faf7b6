/*
 * Shows one island overlay under the controller's state lock. It checks the feature preference,
 * whether the island type is enabled, overlay permission and orientation, then logs the show event
 * and picks a window manager. Next it removes the previous island, builds the view for the current
 * type, adds it to the window and restarts the dismiss coroutine. The constructor values are
 * copied into locals and handed only to the view factory that matches the type. Every early return
 * and exception passes through finally, so unlock runs on each path.
 */
package app.island

import android.content.Context
import android.provider.Settings
import android.view.WindowManager
import analytics.events.ActionHandler
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.stats.DimenUtils
import toast.ToastUtils
import io.belvinor.android.box.data.NotificationData
import kotlinx.coroutines.launch
import app.island.ZenteNixController as IslandController

internal class IslandShowJob(
    private val islandController: IslandController,
    private val initialTitle: String,
    private val initialArtist: String,
    private val initialAlbum: String,
    private val initialCover: String,
    private val initialDuration: Long,
    private val initialBluetoothState: Int,
    private val initialNotification: NotificationData?,
    private val initialDotState: Int
) {
    suspend fun run() {
        val job = islandController.stateStore
        val title = initialTitle
        val artist = initialArtist
        val album = initialAlbum
        val cover = initialCover
        val duration = initialDuration
        val notification = initialNotification
        val bluetoothState = initialBluetoothState
        val dotState = initialDotState

        // The lock is taken before any check, so every return below leaves through finally, which
        // unlocks.
        job.lock()
        try {
            // The preference defaults to false, so nothing is shown until this key is set to true.
            if (!AppPrefs.getPref(false, "key_bluetooth_headset_dynamic_island_is_open")) {
                return
            }

            val type = islandController.islandType
            val service = islandController.service
            if (!IslandController.isTypeOpen(islandController, type)) {
                return
            }
            // Without overlay permission a toast is shown and no window is added.
            if (!Settings.canDrawOverlays(service)) {
                ToastUtils.showToast(service.getString(2131888165))
                return
            }
            // In landscape only notification islands are shown
            if (service.resources.configuration.orientation == 2 && type != "dynamic_island_type_notification") {
                return
            }

            DimenUtils.logAction(
                2,
                "dynamic_island_alert_window_show",
                ActionHandler(13)
            )

            // On MIUI devices the shared manager is used, elsewhere the controller's current one;
            // if the chosen one is null, the system WINDOW_SERVICE is fetched instead.
            val manager = if (ActivityLauncher.isMiuiDevice(service)) {
                IslandController.sharedWindowManager
            } else {
                islandController.windowManager
            }
            islandController.windowManager = manager ?: service.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

            // The old island is removed after the new window manager is set and before the new
            // view is built.
            islandController.removeIsland()

            val layoutParams = islandController.createLayoutParams()
            // A notification type with no notification gives a null binding, so nothing is added
            // below. Any unrecognised type falls through to the progress view.
            val binding = when (type) {
                "dynamic_island_type_notification" -> if (notification != null) {
                        IslandController.createNotificationView(islandController, service, notification)
                    } else {
                        null
                    }

                "dynamic_island_type_dot" -> IslandController.createDotView(islandController, service)
                "dynamic_island_type_bluetooth_headset" -> IslandController.createBatteryView(islandController, service, bluetoothState)
                "dynamic_island_type_music" -> IslandController.createMusicView(islandController, service, title, artist, album, cover, duration)
                else -> IslandController.createProgressView(islandController, service, dotState)
            }
            // The binding is stored even when null, replacing the previous one.
            islandController.binding = binding

            // addView failures are printed rather than thrown, so the dismiss job below still
            // starts.
            kotlin.runCatching {
                binding?.root?.let { root ->
                    islandController.windowManager?.addView(root, layoutParams)
                }
            }.exceptionOrNull()?.printStackTrace()

            // The old dismiss job is cancelled before the new one launches, so this path leaves
            // one running. IslandTypeCoroutine is the block run in the controller's scope.
            islandController.dismissJob?.cancel()
            islandController.dismissJob = islandController.scope.launch(
                block = IslandTypeCoroutine(islandController)
            )
        } finally {
            job.unlock()
        }
    }
}
