/*
 * Holds the charging animation settings screen's state as Compose states and StateFlows seeded
 * from AppPrefs, and writes each user change back to both. Turning the enable switch on or off, or
 * syncing it, goes through tryStartFreeTrial, which reads the widget data that ExploreWidgetLoader
 * stores in itemState, so a trial can start only after that data has loaded. The guide state and
 * the trial tip dialog state are separate flows, and the tip is changed only through the companion
 * helpers. A gallery pick updates the stored path, the window type and the config flow in one
 * step.
 */
package app.explore

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.belvinor.android.box.data.ExploreItemData
import app.sentry.AppContextHolder
import app.bluetooth.ui.BluetoothTrailUiState
import app.bluetooth.ui.ZenteNixMode
import app.bluetooth.ui.GuideUiState
import app.charging.ChargingAnimationSettingUiState
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.user.UserSession
import app.widget.WidgetUtils
import auth.HttpFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import platform.compat.ResourceHelper

class ChargingAnimationViewModel : ViewModel() {
    val widgetId = "charging-animation"
    val sizeType = "small"
    /**
     * Stays null until ExploreWidgetLoader.load sets it; while null, tryStartFreeTrial returns at
     * once.
     */
    val itemState = mutableStateOf<ExploreItemData<*>?>(null)
    // Registering with a null receiver only reads the sticky battery broadcast
    val isCharging: MutableState<Boolean> = mutableStateOf(
        try {
            val intent = AppContextHolder.getContext().registerReceiver(
                null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            // A missing sticky intent gives a null status, which matches neither constant, so the
            // flag is false; any throw while registering also yields false. The value is read
            // once, at construction.
            val status = intent?.getIntExtra("status", -1)
            status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL
        } catch (_: Throwable) {
            false
        }
    )
    /**
     * Seven preference values in the order the UiState constructor takes them; the second argument
     * is fixed to true, and the first and fifth both read the video path key.
     */
    val animationConfigFlow = MutableStateFlow(
        ChargingAnimationSettingUiState(
            AppPrefs.get("", "key_charging_animation_video_path"),
            true,
            AppPrefs.isChargingAnimationEnable(),
            AppPrefs.get("", "key_charging_animation_window_type"),
            AppPrefs.get("", "key_charging_animation_video_path"),
            AppPrefs.get(true, "key_charging_animation_video_voice_enable"),
            AppPrefs.get(false, "key_charging_animation_bottom_btn_enable")
        )
    )
    /**
     * Read-only view of the same flow; methods read its value and write through
     * animationConfigFlow.
     */
    val animationConfigHolder: StateFlow<ChargingAnimationSettingUiState> = animationConfigFlow
    val zenteNixOpen = mutableStateOf(AppPrefs.get(false, "key_bluetooth_headset_dynamic_island_is_open"))
    val standbyOpen = mutableStateOf(AppPrefs.get(false, "key_standby_is_open"))
    /**
     * Holds the stored never-click flag itself, so true means the tip has not been clicked yet.
     */
    val bgPermissionTipsClicked = mutableStateOf(AppPrefs.get(true, "key_bluetooth_headset_bg_permission_tips_never_click"))
    /**
     * needShowGuide defaults to true, so the guide shows until finishGuide stores false.
     */
    val guideFlow = MutableStateFlow(
        GuideUiState(
            needShowGuide = AppPrefs.get(true, "key_need_show_charging_animation_guide"),
            guideType = ZenteNixMode.ChargingAnimation,
            previewHasDone = AppPrefs.get(false, "key_charging_animation_guide_has_shown")
        )
    )
    val guideState: StateFlow<GuideUiState> = guideFlow.asStateFlow()
    val dialogStateHolder = MutableStateFlow(BluetoothTrailUiState())
    val dialogState: StateFlow<BluetoothTrailUiState> = dialogStateHolder

    fun finishGuide() {
        AppPrefs.put("key_need_show_charging_animation_guide", false)
        val newState = guideState.value.copy(needShowGuide = false)
        guideFlow.value = newState

        // The enable flag is re-read from AppPrefs rather than taken from the flow, and the widget
        // service is started through the WidgetUtils extension on the app context.
        val oldAnim = animationConfigHolder.value
        val newAnim = oldAnim.copy(
            enable = AppPrefs.isChargingAnimationEnable()
        )
        animationConfigFlow.value = newAnim

        with(WidgetUtils) { AppContextHolder.getContext().startWidgetService() }
    }
    fun finishGuideIfNeeded() {
        // Only a guide without pending events is closed here; otherwise the call does nothing.
        if (!guideState.value.hasPendingEvent()) {
            finishGuide()
        }
    }

    fun setChargingAnimationEnabled(enabled: Boolean) {
        // The trial check runs first, with the requested value, so a trial can be launched only
        // when the switch is turned on.
        tryStartFreeTrial(enabled)
        val oldState = animationConfigHolder.value
        val newState = oldState.copy(enable = enabled)
        animationConfigFlow.value = newState
        AppPrefs.put("key_charging_animation_enable", enabled)
    }
    fun syncChargingState() {
        // Re-applies the stored enable flag to the flow and may launch a trial when that flag is
        // true.
        tryStartFreeTrial(AppPrefs.isChargingAnimationEnable())
        val oldState = animationConfigHolder.value
        val newState = oldState.copy(enable = AppPrefs.isChargingAnimationEnable())
        animationConfigFlow.value = newState
    }
    fun tryStartFreeTrial(enabled: Boolean) {
        // Needs loaded widget data with a config; otherwise nothing happens.
        val config = (itemState.value ?: return)
            .config ?: return
        // Items that do not need VIP never start a trial.
        if (!config.needVip) return
        // A logged-in VIP member needs no trial
        val userSession = UserSession.getInstance()
        if (AppPrefs.get(false, "key_user_wechat_is_login")
            && ResourceHelper.currentAccount() != null
            && HttpFacade.getAuthInfo().token.isNotEmpty()
        ) {
            val user = userSession.user
            if (user != null && user.isVip
                && HttpFacade.getAuthInfo().token.isNotEmpty()
                && ResourceHelper.currentAccount() != null
            ) {
                return
            }
        }
        val paymentInfo = itemState.value?.config?.paymentInfo
        // A null paymentInfo also skips the trial; only a known unpaid item that still allows a
        // free trial, while being enabled, reaches the launch.
        if (paymentInfo != null && !paymentInfo.isPaid) {
            val config3 = itemState.value?.config
            if (config3 != null && config3.canFreeTrial() && enabled) {
                // The trial request runs on Dispatchers.Default in viewModelScope, so it is
                // cancelled when the ViewModel is cleared.
                viewModelScope.launch(
                    Dispatchers.Default,
                    block = TrialProductIdCoroutine(this@ChargingAnimationViewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }
        }
    }

    /** Stops the charging animation: it is switched off (ScreenActionHandler's last case). */
    fun stop() {
        setChargingAnimationEnabled(false)
    }

    // The guide's skip button: leaves the guide for the settings page.
    fun goSettingPage() {
        finishGuide()
    }

    // The stored flag is the inverse: clicking the tip clears the never-click flag.
    fun updateEnhancedStabilityIsClicked(clicked: Boolean) {
        bgPermissionTipsClicked.value = !clicked
        AppPrefs.put("key_bluetooth_headset_bg_permission_tips_never_click", !clicked)
    }

    fun updateChargingAnimationVideo(context: Context) =
        pickChargingMedia(context, SelectMimeType.ofVideo(), "window_type_video")

    fun updateChargingAnimationImage(context: Context) =
        pickChargingMedia(context, SelectMimeType.ofImage(), "window_type_image")

    // Picks one file from the gallery and switches the window to its type. Both kinds are stored
    // under the video-path key; the config keeps a video in videoPath and an image in imagePath.
    private fun pickChargingMedia(context: Context, mimeType: Int, windowType: String) {
        PictureSelector.create(context).openGallery(mimeType).isDisplayCamera(false)
            .setMaxSelectNum(1).isPageStrategy(true).setImageEngine(DeviceUtils.lock)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // An empty or cancelled selection, or a media item without a real path, leaves
                    // prefs and state unchanged.
                    val path = result?.firstOrNull()?.realPath ?: return
                    val isVideo = windowType == "window_type_video"
                    AppPrefs.put("key_charging_animation_video_path", path)
                    AppPrefs.put("key_charging_animation_window_type", windowType)
                    // Blanking the other path leaves only the chosen kind set in the flow; for
                    // example, picking an image after a video sets imagePath and blanks videoPath.
                    animationConfigFlow.value = animationConfigHolder.value.copy(
                        videoPath = if (isVideo) path else "", windowType = windowType,
                        imagePath = if (isVideo) "" else path
                    )
                }

                override fun onCancel() {}
            })
    }

    fun updateChargingAnimationVideoVoice(enable: Boolean) {
        // The flow and the pref get the same value, so a new ViewModel reads it back from
        // AppPrefs; the next two setters follow the same pattern.
        animationConfigFlow.value = animationConfigHolder.value.copy(videoVoiceIsEnable = enable)
        AppPrefs.put("key_charging_animation_video_voice_enable", enable)
    }

    fun updateChargingAnimationBottomBtn(show: Boolean) {
        animationConfigFlow.value = animationConfigHolder.value.copy(bottomBtnIsShow = show)
        AppPrefs.put("key_charging_animation_bottom_btn_enable", show)
    }

    fun updateStandby(open: Boolean) {
        standbyOpen.value = open
        AppPrefs.put("key_standby_is_open", open)
    }

    companion object {
        /**
         * A single field shared by all instances, exposed to Java callers as a static field.
         */
        @JvmField
        var job: Job? = null

        @JvmStatic
        fun updateTipText(viewModel: ChargingAnimationViewModel, text: String) {
            // Each helper copies the dialog state and changes one field, so text and visibility
            // are set separately and the other field keeps its last value.
            val newState = viewModel.dialogState.value.copy(content = text)
            viewModel.dialogStateHolder.value = newState
        }

        @JvmStatic
        fun updateTipVisible(viewModel: ChargingAnimationViewModel, visible: Boolean) {
            val newState = viewModel.dialogState.value.copy(isOnTrailing = visible)
            viewModel.dialogStateHolder.value = newState
        }
    }
}
