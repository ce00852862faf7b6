/*
 * Holds the dynamic island settings as Compose state seeded from stored preferences, and turns
 * switch changes into preference writes plus a reload of the island. The music setters write the
 * state, then the preference, then refresh, so the reload sees the new value. Companion cancelling
 * also rewrites a competing preference, reloads ZenteNixConfig and broadcasts the new status
 * inside the app. The companion permission flow runs from requestPermission through
 * CompanionDeviceCallback and the activity launcher, then back to onIntentSenderResult.
 */
package app.bluetooth.popup

import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.explore3.AppPrefs
import app.island.ZenteNixConfig
import app.birth.SystemCompat
import app.sentry.AppContextHolder
import app.widget.util.refreshZenteNix
import app.zentenix.CompanionDeviceCallback
import app.zentenix.ZenteNixResultHandler

/** ViewModel holding the dynamic island settings state. */
class ZenteNixViewModel : ViewModel() {

    /**
     * Preference-backed fields are read once at construction, so this state only follows later
     * changes made through this ViewModel.
     */
    private val _isOpen = mutableStateOf(AppPrefs.getPref(true, "key_dynamic_island_notification_is_open"))
    val isOpen: MutableState<Boolean> = _isOpen

    /**
     * The packages are stored as one comma-joined string, then split and filtered for empties. For
     * example, "a,,b" gives [a, b], and an empty preference gives an empty list instead of [""].
     */
    private val _receiverPackages = mutableStateOf(AppPrefs.getPref("", "key_dynamic_island_notification_receivership_app_packages").split(",").filter { it.isNotEmpty() })
    val receiverPackages: MutableState<List<String>> = _receiverPackages

    private val _cancelCompanionNotification = mutableStateOf(AppPrefs.getPref(false, "key_dynamic_island_cancel_notification_with_companion_device_service_is_open"))
    val cancelCompanionNotification: MutableState<Boolean> = _cancelCompanionNotification

    private val _lifeServiceOpen = mutableStateOf(AppPrefs.getPref(false, "key_life_service_is_open"))
    val lifeServiceOpen: MutableState<Boolean> = _lifeServiceOpen

    /**
     * Unlike the fields around it, this flag and the other flag fields start false on every
     * creation, and this class never stores them.
     */
    private val _pendingFlag = mutableStateOf(false)
    val pendingFlag: MutableState<Boolean> = _pendingFlag

    private val _placeholderFlag = mutableStateOf(false)
    val placeholderFlag: MutableState<Boolean> = _placeholderFlag

    private val _headsetOpen = mutableStateOf(AppPrefs.getPref(true, "key_dynamic_island_headset_is_open"))
    val headsetOpen: MutableState<Boolean> = _headsetOpen

    private val _chargingOpen = mutableStateOf(AppPrefs.getPref(true, "key_dynamic_island_charging_is_open"))
    val chargingOpen: MutableState<Boolean> = _chargingOpen

    private val _musicOpen = mutableStateOf(AppPrefs.getPref(true, "key_dynamic_island_music_is_open"))
    val musicOpen: MutableState<Boolean> = _musicOpen

    private val _flagOff = mutableStateOf(false)
    val flagOff: MutableState<Boolean> = _flagOff

    private val _lyricOpen = mutableStateOf(AppPrefs.getPref(false, "key_dynamic_island_music_lyric_is_open"))
    val lyricOpen: MutableState<Boolean> = _lyricOpen

    fun setCancelCompanionEnabled(value: Boolean) {
        _cancelCompanionNotification.value = value
        AppPrefs.putPref("key_dynamic_island_cancel_notification_with_companion_device_service_is_open", value)
        // Turning companion cancelling on also stores the plain cancel-notification preference as
        // false, so the two are not both on. Turning it off leaves that preference unchanged.
        if (value) {
            AppPrefs.putPref("key_dynamic_island_cancel_notification_is_open", false)
        }
        // Runs after both writes so the reloaded settings see them. The broadcast then sends the
        // new value to in-app receivers under is_open.
        ZenteNixConfig.loadZenteNixSettings()
        sendStatusBroadcast(value)
    }

    /** The music island switch: state, stored preference, then the island reloads (FunctionRefAdapter 21). */
    fun updateMusicIsOpen(open: Boolean) {
        musicOpen.value = open
        AppPrefs.putPref("key_dynamic_island_music_is_open", open)
        refreshZenteNix()
    }

    /** The lyric check box under the music switch (FunctionRefAdapter 22). */
    fun updateMusicLyricIsOpen(open: Boolean) {
        lyricOpen.value = open
        AppPrefs.putPref("key_dynamic_island_music_lyric_is_open", open)
        refreshZenteNix()
    }

    /**
     * Asks the system to associate a companion device, the permission clearing other apps'
     * notifications needs. The chooser CompanionDeviceCallback gets is started through [launcher];
     * its result comes back to [onIntentSenderResult].
     */
    fun requestPermission(
        context: Context,
        launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    ) {
        val manager = context.getSystemService(CompanionDeviceManager::class.java)
        SystemCompat.associateDevice(
            manager,
            SystemCompat.createAssociationRequestBuilder().build(),
            CompanionDeviceCallback(context, launcher, this),
        )
    }

    /** The chooser's result: OK stores the permission and turns companion cancelling on, else off. */
    fun onIntentSenderResult(result: ActivityResult) {
        // A new handler is made for each result, and it gets this ViewModel to update.
        ZenteNixResultHandler(this, 0).invoke(result)
    }

    companion object {
        /**
         * Lives in the companion object so it can be called without an instance. setPackage limits
         * delivery to this app, and FLAG_INCLUDE_STOPPED_PACKAGES lets the intent reach receivers
         * of stopped packages.
         */
        fun sendStatusBroadcast(isOpen: Boolean) {
            AppContextHolder.context.sendBroadcast(
                Intent()
                    .setAction(ACTION)
                    .putExtras(bundleOf("is_open" to isOpen))
                    .setPackage(AppContextHolder.context.packageName)
                    .apply { addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES) }
            )
        }

        private const val ACTION =
            "io.belvinor.android.box.NOTIFICATION_RECEIVERSHIP_STATUS_UPDATE"
    }
}
