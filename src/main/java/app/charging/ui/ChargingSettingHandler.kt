/*
 * Turns a one-argument callback into one of six charging-screen setting updates, chosen by the
 * position fixed at construction. Each branch first casts the argument and the bound receiver (a
 * ChargingAnimationViewModel), then updates view model state and saves the setting through
 * AppPrefs. Config changes copy animationConfigHolder's current value, replacing only the changed
 * fields. A position outside 0..5 does nothing.
 */
package app.charging.ui

import app.explore.ChargingAnimationViewModel
import app.explore3.AppPrefs
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * position selects the branch in invoke. The other arguments pass unchanged to
 * FunctionReferenceImpl, whose receiver supplies the view model that each branch casts.
 */
class ChargingSettingHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val position: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * A wrong-typed p1 or receiver throws ClassCastException at the casts, before any state or
     * preference is written.
     */
    override fun invoke(p1: Any?) {
        when (position) {
            0 -> {
                val checked = p1 as Boolean
                val viewModel = receiver as ChargingAnimationViewModel
                // Both values are the inverse of checked: true stores false, and false stores
                // true.
                viewModel.bgPermissionTipsClicked.value = !checked
                val neverClick = !checked
                AppPrefs.putPref("key_bluetooth_headset_bg_permission_tips_never_click", neverClick)
            }
            1 -> {
                val imagePath = p1 as String
                val viewModel = receiver as ChargingAnimationViewModel
                AppPrefs.putPref("key_charging_animation_video_path", imagePath)
                AppPrefs.putPref("key_charging_animation_window_type", "window_type_image")
                viewModel.animationConfigFlow.value = viewModel.animationConfigHolder.value.copy(videoPath = "", windowType = "window_type_image", imagePath = imagePath)
            }
            2 -> {
                val videoPath = p1 as String
                val viewModel = receiver as ChargingAnimationViewModel
                AppPrefs.putPref("key_charging_animation_video_path", videoPath)
                AppPrefs.putPref("key_charging_animation_window_type", "window_type_video")
                // A video clears imagePath and an image clears videoPath, so the config keeps one
                // media source that matches its windowType.
                viewModel.animationConfigFlow.value = viewModel.animationConfigHolder.value.copy(videoPath = videoPath, windowType = "window_type_video", imagePath = "")
            }
            3 -> {
                val isShow = p1 as Boolean
                val viewModel = receiver as ChargingAnimationViewModel
                viewModel.animationConfigFlow.value = viewModel.animationConfigHolder.value.copy(bottomBtnIsShow = isShow)
                AppPrefs.putPref("key_charging_animation_bottom_btn_enable", isShow)
            }
            4 -> {
                val isEnable = p1 as Boolean
                val viewModel = receiver as ChargingAnimationViewModel
                viewModel.animationConfigFlow.value = viewModel.animationConfigHolder.value.copy(videoVoiceIsEnable = isEnable)
                AppPrefs.putPref("key_charging_animation_video_voice_enable", isEnable)
            }
            5 -> {
                val isOpen = p1 as Boolean
                val viewModel = receiver as ChargingAnimationViewModel
                viewModel.standbyOpen.value = isOpen
                AppPrefs.putPref("key_standby_is_open", isOpen)
            }
        }
    }
}
