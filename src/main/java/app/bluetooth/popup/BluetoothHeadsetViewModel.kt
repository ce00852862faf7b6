package app.bluetooth.popup

import tracking.EventTracker
import app.widget.content.ConfigSetter
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bluetooth.event.RematchingEvent
import app.bluetooth.ui.BluetoothSettingUiState
import app.bluetooth.ui.BluetoothTrailUiState
import app.bluetooth.ui.DialogUiState
import app.bluetooth.ui.copy
import app.bluetooth.ui.ZenteNixMode
import app.bluetooth.ui.GuideUiState
import app.bluetooth.ui.DialogDismissAction
import app.bluetooth.ui.BluetoothDialogCallback
import app.box.compose.AudioPickAction
import app.ui.helpers2.DialogHelper
import app.language.ui.ActionDispatcher
import app.db.migration.WidgetRepository as AppDbHolder
import app.explore3.AppPrefs
import app.explore3.JsonConverter
import app.explore3.DeviceUtils
import app.user.UserSession
import app.widget.data.BluetoothAnimationDbData
import auth.HttpFacade
import base.ResourceHelper
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BluetoothHeadsetViewModel : ViewModel() {
    val deviceType = "bluetooth"
    val windowSize = "small"
    val exploreItemState = mutableStateOf<ExploreItemData<*>?>(null)
    /**
     * These flags are read once from preferences when the view model is created; later changes to
     * the preferences are not observed here.
     */
    val isZenteNixOpen = mutableStateOf(AppPrefs.getPref(false, "key_bluetooth_headset_dynamic_island_is_open"))
    val isDeviceConnected = mutableStateOf(AppPrefs.getPref(false, "key_is_bluetooth_device_connected"))
    val bgPermissionTipsNeverClicked = mutableStateOf(AppPrefs.getPref(true, "key_bluetooth_headset_bg_permission_tips_never_click"))
    private val _dialogUiState = MutableStateFlow(DialogUiState(false, false, false, false, false, false))
    val dialogUiState: StateFlow<DialogUiState> = _dialogUiState
    /**
     * The initial settings use an empty device list and no selected device. The default theme name
     * and a dismiss delay of 10 match the values selectDevice uses for a new device.
     */
    val mutableSettingUiState = MutableStateFlow(
        BluetoothSettingUiState(
            emptyList(),
            "",
            "",
            "",
            null,
            true,
            AppPrefs.isBluetoothHeadsetReady(),
            false,
            "",
            "",
            "",
            "gif_window_theme_default",
            10,
        )
    )
    val settingsUiState: StateFlow<BluetoothSettingUiState> = mutableSettingUiState
    private val _trailUiState = MutableStateFlow(BluetoothTrailUiState())
    val trailUiState: StateFlow<BluetoothTrailUiState> = _trailUiState
    var sheetState by mutableStateOf(RematchingEvent())
    // Whether the dismiss-delay picker is open (UiLambda 4 closes it after saving the delay)
    val showPicker = mutableStateOf(false)
    // Whether the page's popup shows (ScreenActionHandler 1 hides it)
    val isShowing = mutableStateOf(false)

    /**
     * Restoring needs three things: the saved JSON must parse, its address must not be empty, and
     * a database row must exist for that address. Otherwise the defaults above remain.
     */
    init {
        // Restore the last selected device together with its stored animation settings
        val selectedBluetooth =
            JsonUtils.getImpl().fromJson(Bluetooth::class.java, AppPrefs.getPref("", "key_bluetooth_current_device"))
                ?.takeIf {
                    it.address.isNotEmpty()
                }
        if (selectedBluetooth != null) {
            val bluetooth = AppDbHolder.getInstance().db.bluetoothAnimationDao().findByAddress(selectedBluetooth.address)
            bluetooth?.let {
                mutableSettingUiState.value = settingsUiState.value.copy(
                    videoPath = it.videoPath,
                    deviceName = it.deviceName,
                    customDeviceName = it.customDeviceName,
                    selectedBluetoothDevice = selectedBluetooth,
                    enable = AppPrefs.isBluetoothHeadsetReady(),
                    isEnhancedModeEnable = it.isEnhancedModeEnable,
                    windowType = it.windowType,
                    audioPath = it.audioPath,
                    imagePath = it.imagePath,
                    theme = it.theme,
                    dismissDelay = it.dismissDelay,
                )
            }
        }
    }

    companion object {
        /**
         * This is shared by all instances through the companion object, so it outlives any single
         * view model.
         */
        var instance: Job? = null
    }

    private val _guideUiState =
        MutableStateFlow(
            GuideUiState(
                needShowGuide = AppPrefs.getPref(true, "key_need_show_bluetooth_guide"),
                guideType = ZenteNixMode.Earphone,
                previewHasDone = AppPrefs.getPref(false, "key_bluetooth_guide_has_shown"),
            ),
        )
    val guideUiState = _guideUiState.asStateFlow()

    // The guide state as the headset page's permission check reads and rewrites it
    // (AgreementUpdateScope 1 maps its four checks onto the steps).
    val guideState: StateFlow<GuideUiState> get() = guideUiState
    val mutableGuideState: MutableStateFlow<GuideUiState> get() = _guideUiState
    val guideVisibleState = DeviceUtils.mapFlow(guideUiState) { it.needShowGuide }

    // The route the headset page's NavHost starts on (BluetoothNavGraph's "guide" / "bluetooth"):
    // the guide while it still needs showing.
    val guideFlow = DeviceUtils.mapFlow(guideUiState) { if (it.needShowGuide) "guide" else "bluetooth" }

    /** Shows the guide again (guideFlow then names the guide route). */
    fun onIntentToGuidePage(context: Context) {
        _guideUiState.value = guideUiState.value.copy(needShowGuide = true)
    }

    /** Stores the user's name for the selected device, in the page state and its animation row. */
    fun onCustomDeviceNameChanged(name: String) {
        mutableSettingUiState.value = settingsUiState.value.copy(customDeviceName = name)
        resetUiFlags()
        val address = settingsUiState.value.selectedBluetoothDevice?.address ?: return
        val db = AppDbHolder.getInstance().db
        db.bluetoothAnimationDao().findByAddress(address)?.let {
            db.bluetoothAnimationDao().update(*arrayOf(it.copy(customDeviceName = name)))
        }
    }

    fun checkGuideVisibility() {
        val currentUiState = guideUiState.value
        // The guide is hidden, and saved as not needing display, once its events are all done.
        if (currentUiState.allEventsDone()) {
            dismissGuide()
        }
    }

    fun dismissGuide() {
        // The preference is written first so the guide stays hidden after a restart as well as in
        // this session.
        AppPrefs.putPref("key_need_show_bluetooth_guide", false)
        val currentUiState = guideUiState.value
        _guideUiState.value = currentUiState.copy(needShowGuide = false)
    }

    fun onDevicesFound(devices: List<Bluetooth>) {
        updateDevices(devices)
        _guideUiState.value = guideUiState.value.copy()
        checkGuideVisibility()
    }

    fun resetUiFlags() {
        _dialogUiState.value = dialogUiState.value.copy(showCustomDeviceNameDialog = false)
    }

    fun hideMatchingDialog() {
        _dialogUiState.value = dialogUiState.value.copy(showMatchingDialog = false)
    }

    fun launchGuideTask() {
        _dialogUiState.value = dialogUiState.value.copy(showUploadMediaDialog = false)
        // Bonded devices are read off the calling thread. With no adapter, or with the bonded set
        // unavailable, the device list is left unchanged.
        ResourceHelper.runAsync {
            val devices = BluetoothHelper.getAdapter()?.bondedDevices?.map { it.toBluetoothModel() }
            devices?.let {
                onDevicesFound(devices = it)
            }
        }
    }

    fun resetSheetState() {
        sheetState = RematchingEvent()
        _dialogUiState.value = dialogUiState.value.copy(showThemeSelectDialog = false)
    }

    fun hideBluetoothDialog() {
        _dialogUiState.value = dialogUiState.value.copy(showDeviceSelectDialog = false)
    }

    fun dismissUploadMediaDialog() {
        _dialogUiState.value = dialogUiState.value.copy(showUploadMediaDialog = false)
    }

    fun dismissImportWindowDialog() {
        _dialogUiState.value = dialogUiState.value.copy(showImportWindowDialog = false)
    }

    /**
     * An import code went through (the import window's redeem, ActionDispatcher 24 after the
     * loading dialog closed): the import window closes.
     */
    fun onConfirm() = dismissImportWindowDialog()

    fun dismissThemeSelectDialog() {
        _dialogUiState.value = dialogUiState.value.copy(showThemeSelectDialog = false)
    }

    /** Re-reads the bonded devices into the list; without an adapter or the connect permission the list stays. */
    fun refreshDevices() {
        runCatching { BluetoothHelper.getAdapter()?.bondedDevices?.map { it.toBluetoothModel() } }
            .getOrNull()?.let { updateDevices(it) }
    }

    /**
     * What the page re-reads after a permission or settings screen returns (AgreementUpdateScope 3):
     * the bonded devices, which the connect permission may have made readable, and the enable state.
     */
    fun refresh() {
        refreshDevices()
        refreshPageState()
    }

    /**
     * The signed-in user's view of the headset entry (the page's resume, as the charging animation
     * page reloads its entry): VIP, paid or trial state and the trial hint are loaded again off the
     * main thread through ExploreEntryRefreshJob.
     */
    fun refreshUserInfo() {
        viewModelScope.launch(Dispatchers.IO) { ExploreEntryRefreshJob(this@BluetoothHeadsetViewModel).invoke() }
    }

    fun updateDevices(devices: List<Bluetooth>) {
        mutableSettingUiState.value = settingsUiState.value.copy(pairedDevices = devices)
    }

    fun selectDevice(bluetooth: Bluetooth) {
        mutableSettingUiState.value = settingsUiState.value.copy(
            deviceName = bluetooth.name,
            selectedBluetoothDevice = bluetooth,
        )
        val db = AppDbHolder.getInstance().db
        val bluetoothInDb = db.bluetoothAnimationDao().findByAddress(
            bluetooth.address,
        )
        if (bluetoothInDb != null) {
            mutableSettingUiState.value = settingsUiState.value.copy(
                videoPath = bluetoothInDb.videoPath,
                customDeviceName = bluetoothInDb.customDeviceName,
                isEnhancedModeEnable = bluetoothInDb.isEnhancedModeEnable,
                windowType = bluetoothInDb.windowType,
                audioPath = bluetoothInDb.audioPath,
                imagePath = bluetoothInDb.imagePath,
                theme = bluetoothInDb.theme,
                dismissDelay = bluetoothInDb.dismissDelay,
            )
        } else {
            // With no stored row for this address, a row is built from the default material kept
            // in preferences. Each field falls back on its own when that JSON is absent or lacks
            // the field.
            ResourceHelper.logDebug { "No stored animation for device, inserting default material" }
            val current: BluetoothAnimationDbData? =
                JsonConverter.fromJson(BluetoothAnimationDbData::class.java, AppPrefs.getPref("", "key_earpop_default_material")) as BluetoothAnimationDbData?
            val videoPath = current?.videoPath ?: ""
            val audioPath = current?.audioPath ?: ""
            val imagePath = current?.imagePath ?: ""
            val theme = current?.theme ?: "gif_window_theme_default"
            val windowType = current?.windowType ?: "window_type_gif"
            val insertData = BluetoothAnimationDbData(
                address = bluetooth.address,
                deviceName = bluetooth.name,
                videoPath = videoPath,
                windowType = windowType,
                audioPath = audioPath,
                imagePath = imagePath,
                theme = theme,
            )
            // The new row is inserted so later reloads and updates find this device by address.
            db.bluetoothAnimationDao().insert(insertData)
            // These state values match the inserted row. Fields the insert leaves out are set here
            // directly, for example dismissDelay to 10 and enhanced mode to off.
            mutableSettingUiState.value = settingsUiState.value.copy(
                videoPath = videoPath,
                customDeviceName = "",
                enable = AppPrefs.isBluetoothHeadsetReady(),
                isEnhancedModeEnable = false,
                windowType = windowType,
                audioPath = insertData.audioPath,
                imagePath = insertData.imagePath,
                theme = insertData.theme,
                dismissDelay = 10,
            )
        }
        // The selected device is saved as JSON so init can restore it on the next launch.
        AppPrefs.putPref("key_bluetooth_current_device", JsonUtils.toJson(bluetooth))
        hideBluetoothDialog()
        val name = bluetooth.name
        EventTracker.track("bluetooth_headset_select_success") { it.contentBuilder = { content -> (content as ConfigSetter).setName(name) } }
    }

    /**
     * A trial is started only when the item needs VIP, the user is not a logged-in VIP with a
     * token and an activity, payment info exists and is unpaid, a trial is allowed, and
     * permissions are ready.
     */
    fun maybeStartFreeTrial(allPermissionReady: Boolean) {
        val needVip: Boolean? = exploreItemState.value?.config?.needVip

        if (needVip == true) {
            val userSession = UserSession.getImpl()
            if (AppPrefs.getPref(false, "key_user_wechat_is_login") &&
                ResourceHelper.getCurrentActivity() != null &&
                HttpFacade.getInstance().token.isNotEmpty() &&
                userSession.currentUser?.isVip == true &&
                HttpFacade.getInstance().token.isNotEmpty() &&
                ResourceHelper.getCurrentActivity() != null
            ) {
                // A logged-in VIP user with a token and a current activity never gets a trial
                // request.
                return
            }

            val paymentInfo = exploreItemState.value?.config?.paymentInfo

            if (paymentInfo != null && !paymentInfo.isPaid) {
                if (exploreItemState.value?.config?.canFreeTrial() == true && allPermissionReady) {
                    // The network call runs on the IO dispatcher inside viewModelScope, so it is
                    // cancelled when the view model is cleared.
                    viewModelScope.launch(Dispatchers.IO) {
                        exploreItemState.value?.let { ExploreItemApi.startFreeTrial(it) }
                    }
                }
            }
        }
    }

    fun setBluetoothEnabled(enabled: Boolean) {
        // The trial check gets the newly requested value before the state and the preference are
        // changed.
        maybeStartFreeTrial(enabled)
        mutableSettingUiState.value = settingsUiState.value.copy(enable = enabled)
        AppPrefs.putPref("key_bluetooth_headset_enable", enabled)
    }

    fun reloadDeviceSettings() {
        val selectedBluetoothDevice = settingsUiState.value.selectedBluetoothDevice
        val address = selectedBluetoothDevice?.address
        // An empty address is treated like no device, so no lookup runs.
        if (address != null && address.length > 0) {
            val bluetooth = AppDbHolder.getInstance().db.bluetoothAnimationDao().findByAddress(
                address,
            )
            // Unlike selectDevice, this reload keeps the device name and custom name and changes
            // only media and display fields.
            bluetooth?.let {
                mutableSettingUiState.value = settingsUiState.value.copy(
                    videoPath = it.videoPath,
                    isEnhancedModeEnable = it.isEnhancedModeEnable,
                    audioPath = it.audioPath,
                    theme = it.theme,
                    windowType = it.windowType,
                    dismissDelay = it.dismissDelay,
                    imagePath = it.imagePath,
                )
            }
        }
    }

    fun refreshPageState() {
        // Both the trial check and the enable flag come from the current readiness value, so the
        // page reflects permission changes made elsewhere.
        maybeStartFreeTrial(allPermissionReady = AppPrefs.isBluetoothHeadsetReady())
        mutableSettingUiState.value = settingsUiState.value.copy(enable = AppPrefs.isBluetoothHeadsetReady())
    }

    /**
     * The explicit Unit makes this expression-bodied function return Unit rather than the
     * assignment's context value.
     */
    fun showPermissionTips() =
        run {
            _dialogUiState.value = dialogUiState.value.copy(showDeviceSelectDialog = true)
            Unit
        }

    fun updateContent(content: String) {
        _trailUiState.value = trailUiState.value.copy(content = content)
    }

    /**
     * Picking a video switches the window to video mode and clears the audio and image paths, so
     * an earlier GIF or image choice does not stay behind in the state.
     */
    fun updateVideoPath(path: String) {
        mutableSettingUiState.value = settingsUiState.value.copy(
            videoPath = path,
            windowType = "window_type_video",
            audioPath = "",
            imagePath = "",
        )
        val db = AppDbHolder.getInstance().db
        val query =
            db.bluetoothAnimationDao()
                .findByAddress(
                    settingsUiState.value.selectedBluetoothDevice?.address ?: return,
                )
        if (query != null) {
            // The stored row is rewritten from the state values just set above, so the database
            // and the UI agree on all four media fields.
            db.bluetoothAnimationDao().update(*arrayOf(query.copy(videoPath = settingsUiState.value.videoPath, windowType = settingsUiState.value.windowType, audioPath = settingsUiState.value.audioPath, imagePath = settingsUiState.value.imagePath)))
        }
    }

    /**
     * A redeemed popup window (ImportDataContinuation): the selected device takes its window type,
     * theme and downloaded files, in the page state and in its animation row, as updateVideoPath
     * and updateTheme store theirs. Without a selected device only the page state changes.
     */
    fun applyImportedWindow(windowType: String, theme: String, imagePath: String, audioPath: String, videoPath: String) {
        mutableSettingUiState.value = settingsUiState.value.copy(
            windowType = windowType,
            theme = theme,
            imagePath = imagePath,
            audioPath = audioPath,
            videoPath = videoPath,
        )
        val address = settingsUiState.value.selectedBluetoothDevice?.address ?: return
        val db = AppDbHolder.getInstance().db
        db.bluetoothAnimationDao().findByAddress(address)?.let {
            db.bluetoothAnimationDao().update(
                *arrayOf(it.copy(windowType = windowType, theme = theme, imagePath = imagePath, audioPath = audioPath, videoPath = videoPath))
            )
        }
    }

    fun updateTheme(theme: String) {
        mutableSettingUiState.value = settingsUiState.value.copy(theme = theme)
        val db = AppDbHolder.getInstance().db
        // Without a selected device only the page state changes.
        db.bluetoothAnimationDao()
            .findByAddress(
                settingsUiState.value.selectedBluetoothDevice?.address ?: return,
            )?.let {
                db.bluetoothAnimationDao().update(*arrayOf(it.copy(theme = theme)))
            }
    }

    /**
     * The import window's confirm (the headset page's SimpleInputDialog): the entered [code] is
     * redeemed behind a loading dialog, as BluetoothDialogCallback type 0 does.
     */
    fun onImportWindow(context: Context, code: String) {
        BluetoothDialogCallback(context, this, 0).invoke(code)
    }

    fun setContentEnabled(enabled: Boolean) {
        _trailUiState.value = trailUiState.value.copy(isOnTrailing = enabled)
    }

    /**
     * Redeems an import code (the redeem dialog, BluetoothDialogCallback type 0): the request runs
     * off the main thread through BluetoothPopupRedeemJob, which sends [ref] "DIRECT" and hands the
     * outcome to [onSuccess] (closes the loading dialog and confirms) or [onFailure] (closes it).
     */
    fun redeem(key: String, ref: String, onSuccess: ActionDispatcher, onFailure: DialogDismissAction) {
        viewModelScope.launch(Dispatchers.IO) {
            BluetoothPopupRedeemJob(key, this@BluetoothHeadsetViewModel, onSuccess, onFailure).invoke()
        }
    }

    /** Opens the custom device name dialog (the headset page's name row). */
    fun showCustomDeviceNameDialog() {
        _dialogUiState.value = dialogUiState.value.copy(showCustomDeviceNameDialog = true)
    }

    /** Opens the popup sound sheet (the headset page's audio row). */
    fun showUploadMediaDialog() {
        _dialogUiState.value = dialogUiState.value.copy(showUploadMediaDialog = true)
    }

    /** Opens the theme list (the headset page's theme row). */
    fun showThemeSelectDialog() {
        _dialogUiState.value = dialogUiState.value.copy(showThemeSelectDialog = true)
    }

    /** Opens the import window (the headset page's import row). */
    fun showImportWindowDialog() {
        _dialogUiState.value = dialogUiState.value.copy(showImportWindowDialog = true)
    }

    /**
     * Opens the re-matching dialog for the selected device (sheetState carries its address and
     * name); without a selected device nothing opens.
     */
    fun showMatchingDialog() {
        val device = settingsUiState.value.selectedBluetoothDevice ?: return
        sheetState = RematchingEvent(device.address, device.name)
        _dialogUiState.value = dialogUiState.value.copy(showMatchingDialog = true)
    }

    /**
     * The popup's sound: [path] is the picked audio file ("" clears it), stored in the page state
     * and in the selected device's animation row, as updateVideoPath stores the video.
     */
    fun updateAudio(path: String) {
        mutableSettingUiState.value = settingsUiState.value.copy(audioPath = path)
        val address = settingsUiState.value.selectedBluetoothDevice?.address ?: return
        val db = AppDbHolder.getInstance().db
        db.bluetoothAnimationDao().findByAddress(address)?.let {
            db.bluetoothAnimationDao().update(*arrayOf(it.copy(audioPath = path)))
        }
    }

    /** The sound sheet's pick: once audio may be read, the audio picker opens and its file becomes the sound. */
    fun onUploadAudio(context: Context) {
        DialogHelper.requestMusicAudioPermission(context, AudioPickAction(context) { path ->
            updateAudio(path as String)
        })
    }

    /** The enhanced connection switch of the headset page: the state and the device's row. */
    fun updateEnhancedMode(enabled: Boolean) {
        mutableSettingUiState.value = settingsUiState.value.copy(isEnhancedModeEnable = enabled)
        val address = settingsUiState.value.selectedBluetoothDevice?.address ?: return
        val db = AppDbHolder.getInstance().db
        db.bluetoothAnimationDao().findByAddress(address)?.let {
            db.bluetoothAnimationDao().update(*arrayOf(it.copy(isEnhancedModeEnable = enabled)))
        }
    }

    /**
     * The window kind chosen on the headset page ("window_type_video" or "window_type_gif"): the
     * state and the device's row take it; the picked files stay.
     */
    fun selectWindowType(windowType: String) {
        mutableSettingUiState.value = settingsUiState.value.copy(windowType = windowType)
        val address = settingsUiState.value.selectedBluetoothDevice?.address ?: return
        val db = AppDbHolder.getInstance().db
        db.bluetoothAnimationDao().findByAddress(address)?.let {
            db.bluetoothAnimationDao().update(*arrayOf(it.copy(windowType = windowType)))
        }
    }

    /**
     * The page leaves the screen (BluetoothFragment.onPause): what it shows for the selected device
     * (custom name, window type, media, theme, enhanced mode, dismiss delay) is written to that
     * device's animation row, which the headset popup reads when the device connects. Without a
     * selected device or a stored row nothing is written.
     */
    fun renderUiState() {
        val state = settingsUiState.value
        val address = state.selectedBluetoothDevice?.address ?: return
        val db = AppDbHolder.getInstance().db
        db.bluetoothAnimationDao().findByAddress(address)?.let {
            db.bluetoothAnimationDao().update(
                *arrayOf(
                    it.copy(
                        customDeviceName = state.customDeviceName,
                        windowType = state.windowType,
                        videoPath = state.videoPath,
                        imagePath = state.imagePath,
                        audioPath = state.audioPath,
                        theme = state.theme,
                        isEnhancedModeEnable = state.isEnhancedModeEnable,
                        dismissDelay = state.dismissDelay,
                    )
                )
            )
        }
    }
}
