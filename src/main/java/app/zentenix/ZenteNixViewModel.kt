package app.zentenix

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.bluetooth.ui.ZenteNixMode
import app.bluetooth.ui.GuideUiState
import app.bluetooth.ui2.ComposeCallback
import app.explore3.AppPrefs
import app.island.ZenteNixConfig
import app.model.FinalMarkerI
import app.sentry.AppContextHolder
import app.widget.util.refreshZenteNix
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.greenrobot.eventbus.EventBus

class ZenteNixViewModel : ViewModel() {
    val bluetoothHeadsetOpen = mutableStateOf(
        AppPrefs.getPref(
            false,
            "key_bluetooth_headset_dynamic_island_is_open"
        )
    )
    /**
     * Starts true only when the red packet, notification and bluetooth headset prefs are all on;
     * the headset pref defaults to false, so a fresh install starts disabled.
     */
    val zenteNixEnabled = mutableStateOf(
        AppPrefs.getPref(
            true,
            "key_dynamic_island_red_packet_is_open"
        ) && AppPrefs.getPref(
            true,
            "key_dynamic_island_notification_is_open"
        ) && AppPrefs.getPref(
            false,
            "key_bluetooth_headset_dynamic_island_is_open"
        )
    )
    /**
     * Starts false on every construction and is not restored from prefs.
     */
    val companionDeviceConnected = mutableStateOf(false)
    private val _guideState = MutableStateFlow(
        GuideUiState(
            needShowGuide = AppPrefs.getPref(true, "key_need_show_dynamic_island_guide"),
            guideType = ZenteNixMode.ZenteNix,
            previewHasDone = AppPrefs.getPref(false, "key_dynamic_island_guide_has_shown"),
        )
    )
    /**
     * Exposed as the mutable flow itself, so callers can write guide state directly.
     */
    val guideState = _guideState

    private val _notificationEnabled = MutableStateFlow(true)
    val notificationEnabled = _notificationEnabled

    val companionServiceOpen = mutableStateOf(false)

    /**
     * Records that the guide was dismissed and hides it for the rest of this view model's life.
     */
    fun onGuideDismissed() {
        // Turns the life service pref on only the first time, while the guide flag is still at its
        // default of true; later calls skip this.
        if (AppPrefs.getPref(true, "key_need_show_dynamic_island_guide")) {
            AppPrefs.putPref("key_life_service_is_open", true)
        }
        AppPrefs.putPref("key_need_show_dynamic_island_guide", false)
        // Keeps the in-memory guide state matching the pref written just above.
        _guideState.value = guideState.value.copy(needShowGuide = false)
    }

    /**
     * The pref is written before the settings reload so the reload reads the new value.
     */
    fun setBluetoothHeadsetOpen(open: Boolean) {
        bluetoothHeadsetOpen.value = open
        AppPrefs.putPref("key_bluetooth_headset_dynamic_island_is_open", open)
        ZenteNixConfig.loadZenteNixSettings()
        refreshZenteNix()
        EventBus.getDefault().post(FinalMarkerI())
        // The broadcast goes out only while the companion device cancel option is on.
        if (AppPrefs.getPref(
                false,
                "key_dynamic_island_cancel_notification_with_companion_device_service_is_open"
            )
        ) {
            AppContextHolder.context.sendBroadcast(
                Intent().setAction("io.belvinor.android.box.NOTIFICATION_RECEIVERSHIP_STATUS_UPDATE")
                    .putExtras(bundleOf("is_open" to open))
                    .setPackage(AppContextHolder.context.packageName)
                    .addFlags(
                        Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                    )
            )
        }
    }

    /**
     * An empty pref splits into [""], so blank entries are dropped; "" and "a,,b" give false and
     * true.
     */
    fun hasNotificationReceivershipApps(): Boolean {
        val apps = AppPrefs.getPref(
            "",
            "key_dynamic_island_notification_receivership_app_packages"
        ).split(",").filter { it.isNotEmpty() }
        return apps.isNotEmpty()
    }

    /**
     * The island settings page's headset switch (ZenteNixSettings): the same steps as the switch
     * view's toggle (ZenteNixToggleAction mode 0). [needShowFreeFeatureWatchAdDialog] answers
     * whether the free-feature ad must be watched first (then [showAdDialog] runs and the switch
     * stays off); otherwise the permissions are checked and the headset island is started or stopped.
     */
    fun onBluetoothHeadsetSwitchChanged(
        context: Context,
        checked: Boolean,
        needShowFreeFeatureWatchAdDialog: () -> Any?,
        showAdDialog: () -> Any?,
    ) {
        ZenteNixToggleAction(needShowFreeFeatureWatchAdDialog, showAdDialog, context, this).invoke(checked, null)
    }

    /**
     * The page's top button: previews the islands (ComposeCallback 5: the next preview step while
     * the headset island is on, else the toast saying it is off).
     */
    fun onSettingButtonClick(context: Context) {
        ComposeCallback(5, this, context).invoke()
    }

    fun setRedPacketOpen(open: Boolean) {
        // Only zenteNixEnabled and the red packet pref change; the other two prefs that built
        // the flag stay as they are.
        zenteNixEnabled.value = open
        AppPrefs.putPref("key_dynamic_island_red_packet_is_open", open)
    }
}
