/*
 * Drives the charging animation settings tab: the overrides configure the base tab page, and view
 * model flows carry power, standby, headset and video window state to the UI. EventBus subscriber
 * methods refresh the data or re-read preferences when those change. A power receiver registered
 * in onViewCreated and removed in onDestroyView mirrors plug state. onResume reloads settings for
 * a logged-in user.
 */
package io.belvinor.android.box.ui.charging

import app.user.UserSession as AccountManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseTabFragment
import binding.ChargingSettingBinding
import bus.ReloadEvent
import chargingpage.ChargingBinders
import chargingpage.ChargingItem
import contract.FragmentResultContract
import event.ZenteNixEvent
import event.HeadsetIslandChangedEvent
import event.StandbyChangedEvent
import feature.PreviewItem
import io.belvinor.android.box.data.User
import items.PageItem
import items.TabBinder
import json.JsonUtils as JsonParser
import notify.UpdateEvent
import org.greenrobot.eventbus.Subscribe as OooOO0O_2
import app.widget.content.PageType
import app.explore3.AppPrefs as PreferenceStore
import session.AppSession
import tracking.PageTracker
import viewmodel.ChargingViewModel

class ChargingAnimationSettingFragment : BaseTabFragment<ChargingSettingBinding>() {

    /**
     * Scoped to this fragment, so its state survives configuration changes but not removal of the
     * fragment.
     */
    private val viewModel: ChargingViewModel by viewModels()

    /**
     * A single instance per fragment, so register and unregister act on the same object.
     */
    private val chargingReceiver = ChargingReceiver()

    /**
     * Registered while the fragment is being constructed, as registerForActivityResult requires,
     * and the result callback ignores the result.
     */
    private val activityResultLauncher = registerForActivityResult(
        FragmentResultContract(this, 1),
    ) { }

    override fun supportsWidgetPreview() = true

    override fun getPageConfig(): TabBinder = ChargingBinders.binder

    override fun getWidgetType() = PageType.COMMON_WIDGET_EDIT

    override fun createPreviewItem(): PageItem = PreviewItem(22)

    override fun createSettingItem(): PageItem = ChargingItem(this, 1)

    override fun createFooterItem(): PageItem = ChargingItem(this, 0)

    @OooOO0O_2
    fun onEvent(event: ZenteNixEvent) {
        // Any ZenteNixEvent delivered to this subscriber throws here.
        throw NullPointerException()
    }

    @OooOO0O_2
    fun onEvent(event: ReloadEvent) {
        // Skips the refresh while a load is already running, so reloads do not overlap.
        if (!viewModel.loader.state.value.isLoading()) {
            viewModel.refresh()
        }
    }

    @OooOO0O_2
    fun onEvent(event: HeadsetIslandChangedEvent) {
        // Reads the stored flag, default false, so the flow matches the preference written
        // elsewhere.
        viewModel.headsetFlow.value =
            PreferenceStore.get(false, "key_bluetooth_headset_dynamic_island_is_open") as Boolean
    }

    @OooOO0O_2
    fun onEvent(event: StandbyChangedEvent) {
        viewModel.standbyFlow.value = PreferenceStore.get(false, "key_standby_is_open") as Boolean
    }

    @OooOO0O_2
    fun onEvent(event: UpdateEvent) {
        if (!viewModel.loader.state.value.isLoading()) {
            viewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView.
        requireContext().registerReceiver(chargingReceiver, IntentFilter().apply {
            // Only plug and unplug broadcasts are delivered, not battery level changes.
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        })
    }

    override fun onResume() {
        super.onResume()
        PageTracker.trackPageResume()
        // Nothing is reloaded unless the login flag is stored as true.
        if (PreferenceStore.get(false, "key_user_wechat_is_login") as Boolean) {
            // Cached user first, otherwise the one stored as JSON
            val user = AccountManager.cachedUser ?: runCatching {
                // Any failure reading or parsing the stored JSON, including a failed cast, yields
                // null and skips the reload.
                val json = PreferenceStore.get("", "key_user_data") as String
                JsonParser.getInstance().fromJson(User::class.java, json) as User?
            }.getOrNull()
            if (user != null) {
                // Also needs a non-empty building value from AppSession and no load in progress.
                if (AppSession.getInstance().building.isNotEmpty() &&
                    !viewModel.loader.state.value.isLoading()
                ) {
                    viewModel.loadSettings()
                    val imageSettingFlow = viewModel.imageSettingFlow
                    val videoSettingFlow = viewModel.videoSettingFlow
                    val path = PreferenceStore.get("", "key_charging_animation_video_path") as String
                    // The video setting is rebuilt from the current image setting. An unknown
                    // window type leaves videoSettingFlow unchanged.
                    when (val type =
                        PreferenceStore.get("window_type_image", "key_charging_animation_window_type") as String) {
                        "window_type_image" -> {
                            // Image mode keeps the saved video path only in windowVideoPath and
                            // clears original.
                            videoSettingFlow.value = imageSettingFlow.value.copy(
                                original = "",
                                windowType = type,
                                windowVideoPath = path,
                            )
                        }
                        "window_type_video" -> {
                            // Video mode moves the saved path into original and clears
                            // windowVideoPath. For example, path "/a.mp4" gives original "/a.mp4"
                            // and windowVideoPath "".
                            videoSettingFlow.value = imageSettingFlow.value.copy(
                                original = path,
                                windowType = type,
                                windowVideoPath = "",
                            )
                        }
                    }
                    viewModel.standbyFlow.value = PreferenceStore.get(false, "key_standby_is_open") as Boolean
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must match the register in onViewCreated, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        requireContext().unregisterReceiver(chargingReceiver)
    }

    // Mirrors the power connection state into the view model
    inner class ChargingReceiver : BroadcastReceiver() {

        /**
         * An inner class, so it can reach the fragment's viewModel. Other actions are ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_POWER_CONNECTED -> {
                    viewModel.powerFlow.value = true
                }
                Intent.ACTION_POWER_DISCONNECTED -> {
                    viewModel.powerFlow.value = false
                }
            }
        }

    }

}
