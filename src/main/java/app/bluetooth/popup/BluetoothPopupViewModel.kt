package app.bluetooth.popup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.explore3.AppPrefs
import app.db.migration.WidgetRepository
import io.belvinor.android.box.data.MusicApp
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import json.JsonUtils as GsonHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The popup page's dialog flags; ScreenActionHandler 2 and 6-9 open or close one at a time. */
data class PopupDialogState(
	val showConfirmDialog: Boolean = false,
	val showPermissionDialog: Boolean = false,
	val showSettingDialog: Boolean = false,
	val showFeedbackDialog: Boolean = false,
)

/** Whether the popup guide shows, and whether it was finished (ScreenActionHandler 5 reopens it only when not). */
data class PopupGuideState(val showGuide: Boolean = false, val completed: Boolean = false) {
	fun isCompleted() = completed
}

class BluetoothPopupViewModel : ViewModel() {

	val themeState = mutableStateOf("gif_window_theme_default") // 提供默认值
	val volumeState = mutableStateOf(10)
	val loadingState = mutableStateOf(false)
	val trialState = mutableStateOf(false)
	val musicAppState: MutableState<MusicApp?> = mutableStateOf(null)
	val deviceFlagState = mutableStateOf(false) // 设置默认值
	val outsideVoiceState =
		mutableStateOf(AppPrefs.get(true, "key_bluetooth_headset_outside_voice"))
	val enabledState = mutableStateOf(true)
	// Whether the dismiss-delay picker is open (UiLambda 4 closes it after saving the delay)
	val showPicker = mutableStateOf(false)

	var bluetooth: Bluetooth? = null

	val mutableDialogState = MutableStateFlow(PopupDialogState())
	val dialogState: StateFlow<PopupDialogState> = mutableDialogState
	val mutableGuideState = MutableStateFlow(PopupGuideState())
	val guideState: StateFlow<PopupGuideState> = mutableGuideState

	init {
		refresh()
	}

	/** Hides every dialog of the page (ScreenActionHandler 3). */
	fun onDismiss() {
		mutableDialogState.value = PopupDialogState()
	}

	/** Reads the current device and its stored animation settings again (also what init does). */
	fun refresh() {
		val json = AppPrefs.get("", "key_bluetooth_current_device")
		// An empty saved value leaves bluetooth without a device, so no per-device settings are
		// loaded.
		this.bluetooth = GsonHolder.getGson().fromJson(Bluetooth::class.java, json)
		// A device with an empty address is treated as absent, and the defaults above stay in
		// effect.
		if (this.bluetooth?.takeIf { it.address.isNotEmpty() } != null) {

			val animation = WidgetRepository.getInstance().db
				.bluetoothAnimationDao()
				.findByAddress(this.bluetooth!!.address)
			if (animation != null) {
				deviceFlagState.value = animation.isEnhancedModeEnable
				// An empty musicApp string means none was chosen, so it is not parsed.
				musicAppState.value = animation.musicApp.takeIf { it.isNotEmpty() }
					?.let { musicApp ->
						GsonHolder.getGson().fromJson(MusicApp::class.java, musicApp)
					}
				themeState.value = animation.theme
				volumeState.value = animation.dismissDelay

			}

		}
	}

	/**
	 * Despite the name, this sets the enhanced-mode flag; outsideVoiceState is not touched.
	 */
	fun updateOutsideVoice(flag: Boolean) {
		if (bluetooth != null) {
			// The UI flag changes even when no stored row exists for the address, so it can differ
			// from the database.
			deviceFlagState.value = flag
			val appDb = WidgetRepository.getInstance().db
			val db = appDb
				.bluetoothAnimationDao()
				.findByAddress(bluetooth!!.address)

			if (db != null) {
				// The row is copied with only enhanced mode changed, so its other stored settings
				// are kept.
				db.copy(
					isEnhancedModeEnable = deviceFlagState.value,
				).apply {
					appDb
						.bluetoothAnimationDao()
						.update(this)
				}
			}
		}
	}

	/** The confirm dialog's confirm button (ScreenActionHandler 4): the dialog closes. */
	fun onConfirm() {
		mutableDialogState.value = dialogState.value.copy(showConfirmDialog = false)
	}

	/** Opens the page's setting dialog (ScreenActionHandler 10). */
	fun openSettings() {
		mutableDialogState.value = dialogState.value.copy(showSettingDialog = true)
	}

	/** Puts the page's shown settings back to the values it starts with (ScreenActionHandler 12). */
	fun reset() {
		themeState.value = "gif_window_theme_default"
		volumeState.value = 10
		musicAppState.value = null
		deviceFlagState.value = false
	}

	/** Closes every dialog and the guide of the page (ScreenActionHandler 13). */
	fun close() {
		onDismiss()
		mutableGuideState.value = guideState.value.copy(showGuide = false)
	}
}
