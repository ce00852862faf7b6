/*
 * Routes broadcast intents for a service to three ZenteNixController overlays: one for music,
 * charging, Bluetooth headset and preview views, one for notifications, and one for a dot.
 * attachService builds the three controllers for the service, and detachService tears them down
 * through resetIslands. Every intent branch uses safe calls, so it does nothing while the fields
 * are null. handleIntent switches on the action string: show paths set the controller's islandType
 * and then call updateMusicState, while update paths rebind the current view and push layout
 * params to the window manager. cachedOffset and previewStep carry state from one intent to the
 * next.
 */
package app.widget11

import common.ResourceHelper
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.core.os.bundleOf
import app.explore3.AppPrefs
import app.explore3.PermissionUtils
import app.explore3.WidgetConstants
import app.explore3.formatPercent
import app.explore3.startTargetActivity
import app.island.delayedAutoShow
import app.island.ZenteNixController
import app.island.IslandRefreshJob
import app.viewbinding.ConstraintFrameBinding
import app.viewbinding.ControlsBindingB
import app.viewbinding.LottieCardBinding
import app.viewbinding.PlayerBinding
import widget.updateSizeOptional
import app.widget.lifecycle.ServiceLifecycleHandler
import io.belvinor.android.box.R
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.data.NotificationData
import io.belvinor.android.box.main.AgreementActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import coroutines.CoroutineLauncher

class ZenteNixHandler : ServiceLifecycleHandler {

    /**
     * Counts preview requests. Only its value modulo 4 picks the view, so it keeps rising and
     * nothing in this class resets it.
     */
    var previewStep = 0

    /**
     * Shows music, charging, headset and preview views in turn, told apart by islandType. It is
     * null before attachService and after resetIslands.
     */
    var musicIsland: ZenteNixController? = null
    /**
     * Shows notification views only, from posted notifications and from the fourth preview step.
     */
    var notificationIsland: ZenteNixController? = null
    /**
     * Shows the dot view. The dot position and size intents act on this controller alone.
     */
    var dotIsland: ZenteNixController? = null

    /**
     * Holds the delayed-dismiss coroutine of the latest preview. Each preview request cancels it
     * first, so only the most recent request's job stays active.
     */
    var previewJob: Job? = null

    /**
     * resetIslands runs first, so controllers from an earlier attach are collapsed or removed and
     * their timers cancelled before three new controllers bound to this service replace them.
     */
    override fun attachService(service: Service) {
        resetIslands()
        musicIsland = ZenteNixController(service)
        notificationIsland = ZenteNixController(service)
        dotIsland = ZenteNixController(service)
    }

    /**
     * Leaves all three fields null, so later intents reach no controller until the next attach.
     */
    override fun detachService(service: Service) {
        resetIslands()
    }

    override fun enable() = true

    /**
     * The views are collapsed or removed and the timers cancelled while the fields still hold the
     * controllers, and only then are the fields cleared. The dot is removed rather than collapsed.
     * With every field already null, each call is skipped.
     */
    fun resetIslands() {
        musicIsland?.collapseIsland()
        notificationIsland?.collapseIsland()
        dotIsland?.removeIsland()
        musicIsland?.timer?.cancel(); musicIsland?.timer = null
        notificationIsland?.timer?.cancel(); notificationIsland?.timer = null
        dotIsland?.timer?.cancel(); dotIsland?.timer = null
        musicIsland = null
        notificationIsland = null
        dotIsland = null
    }
    /**
     * Missing extras fall back to defaults (empty string, 0 or -1). Actions not listed here are
     * ignored.
     */
    override fun handleIntent(context: Context, intent: Intent) {
        when (intent.action) {
            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_PLAY" -> {
                // Missing extras become empty strings or 0. A missing or empty title ends the
                // branch before any controller is touched or the window check is launched.
                val musicName = intent.getStringExtra("title") ?: ""
                val musicImagePath = intent.getStringExtra("image_path") ?: ""
                val packageName = intent.getStringExtra("package_name") ?: ""
                val singerName = intent.getStringExtra("content") ?: ""
                val totalDuration = intent.getLongExtra("music_duration", 0L)
                
                if (musicName.isEmpty()) return
                
                musicIsland?.let { controller ->
                    ZenteNixController.enabled = true
                    controller.totalDuration = totalDuration
                    // Clears customText so a lyric from the previous track does not carry over.
                    // The lyric-changed branch sets it again.
                    controller.customText = ""
                    
                    val binding = controller.binding
                    // 如果已经有音乐界面，只更新不重建
                    if (binding is PlayerBinding && controller.islandType == "dynamic_island_type_music") {
                        // Rebinding reuses the existing PlayerBinding root and only refreshes its
                        // controls and window layout. Any failure is logged, and the play intent
                        // then has no further effect on the view.
                        try {
                            val containerBinding = PlayerBinding.bind(binding.frameRoot)
                            controller.bindMusicControls(containerBinding, musicName, singerName, musicImagePath, controller.service, packageName)
                            // 更新窗口布局
                            controller.layoutParams?.let { params ->
                                controller.windowManager?.updateViewLayout(binding.frameRoot, params)
                            }
                        } catch (e: Throwable) {
                            ResourceHelper.log(null) { "music island rebind failed: $e" }
                        }
                    } else {
                        // Any other state, such as a charging view or no view at all, is rebuilt
                        // as a music view with zero offsets and the new duration.
                        controller.islandType = "dynamic_island_type_music"
                        controller.updateMusicState(musicName, musicImagePath, 0, 0, null, packageName, singerName, totalDuration)
                    }
                }
                
                // Launched on every play intent with a non-empty title, even when musicIsland is
                // null.
                CoroutineLauncher.launch(MainScope(), null, null, WindowCheckCoroutine(this@ZenteNixHandler, null))
            }

            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_PAUSE" -> {
                // Acts only while the music view is showing. One coroutine runs IslandRefreshJob.
                // The previous updateJob is cancelled before delayedAutoShow is launched in its
                // place, so at most one such job is tracked.
                if (musicIsland?.islandType == "dynamic_island_type_music") {
                    musicIsland?.let { controller ->
                        val scope = controller.scope
                        val binding = controller.binding
                        if (binding is PlayerBinding && controller.islandType == "dynamic_island_type_music") {
                            CoroutineLauncher.launch(scope, null, null) { IslandRefreshJob(binding, controller).run() }
                            controller.updateJob?.cancel(null)
                            controller.updateJob = CoroutineLauncher.launch(scope, null, null, { delayedAutoShow(binding, controller) })
                        }
                    }
                }
            }

            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_POSITION" -> {
                // The position extra, or 0 when missing, is stored as elapsedTime and also passed
                // to updateProgress.
                val duration = intent.getLongExtra("music_position", 0L)
                musicIsland?.let {
                    it.elapsedTime = duration
                    it.updateProgress(duration)
                }
            }

            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_DISMISS" -> musicIsland?.collapseIsland()

            Intent.ACTION_POWER_CONNECTED -> {
                // Records the current battery level in offsetThreshold and switches to the
                // charging view, passing that same level as the fourth argument.
                musicIsland?.offsetThreshold = WidgetConstants.batteryLevel()
                musicIsland?.islandType = "dynamic_island_type_batter_charging"
                musicIsland?.updateMusicState(null, null, 0, musicIsland?.offsetThreshold ?: 0, null, null, null, 0L)
                // The activity opens only when the first pref is true, the second is false and
                // isChargingAnimationReady is false. The shown flag stays unset only when
                // permission is missing and the app is in the foreground; in that case a later
                // connect can open the activity again.
                val showCharging = AppPrefs.getPref(false, "key_bluetooth_headset_dynamic_island_is_open") as Boolean
                val userShow = AppPrefs.getPref(false, "key_charging_animation_is_shown_for_dynamic_island") as Boolean
                if (showCharging && !userShow && !AppPrefs.isChargingAnimationReady()) {
                    if (!PermissionUtils.isPermissionGranted(context)) {
                        if (!AppLifecycle.isForeground) {
                            AppPrefs.putPref("key_charging_animation_is_shown_for_dynamic_island", true)
                        }
                    } else {
                        AppPrefs.putPref("key_charging_animation_is_shown_for_dynamic_island", true)
                    }
                    // Asks AgreementActivity for the tab type
                    // home_main_tab_type_charging_animation.
                    val bundle = bundleOf("home_main_tab_type" to "home_main_tab_type_charging_animation")
                    context.startTargetActivity(AgreementActivity::class, bundle)
                }
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                // Collapses only a charging view, so music or headset views stay up when power is
                // removed.
                if (musicIsland?.islandType == "dynamic_island_type_batter_charging") {
                    musicIsland?.collapseIsland()
                }
            }

            Intent.ACTION_BATTERY_CHANGED -> {
                // The level is scaled to 0..100 with integer division: for example, level 45 of
                // scale 50 gives 4500 / 50 = 90. The percent is stored on every broadcast, but the
                // text and layout change only while the charging view is bound.
                val level = intent.extras?.getInt(BatteryManager.EXTRA_LEVEL) ?: 0
                val scale = intent.extras?.getInt(BatteryManager.EXTRA_SCALE) ?: 100
                val percent = level * 100 / scale
                musicIsland?.let {
                    it.offsetThreshold = percent
                    val binding = it.binding
                    if (binding is LottieCardBinding && it.islandType == "dynamic_island_type_batter_charging") {
                        LottieCardBinding.bind(binding.rootView).offlineMatterInProgressMonthDescTv.text = formatPercent(percent)
                        it.layoutParams?.let { params -> it.windowManager?.updateViewLayout(binding.rootView, params) }
                    }
                }
            }

            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_BL_CONNECTED" -> {
                // The window type extra picks the view and defaults to the music type.
                musicIsland?.islandType = intent.getStringExtra("dynamic_island_window_type") ?: "dynamic_island_type_music"
                // A headset level cached by an earlier battery-level intent wins over this
                // intent's extra and is cleared once used, so it applies to one connect only. With
                // neither present, the offset is -1.
                val offset = musicIsland?.cachedOffset ?: intent.getIntExtra("bl_hs_battery", -1)
                musicIsland?.cachedOffset = null
                musicIsland?.updateMusicState("", "", offset, 0, null, null, null, 0L)
            }

            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_NOTIFICATION_POSTED" -> {
                // Null data from an absent extra is passed on as is.
                val data = intent.getParcelableExtra<NotificationData>("data")
                notificationIsland?.islandType = "dynamic_island_type_notification"
                notificationIsland?.updateMusicState(null, null, 0, 0, data, null, null, 0L)
            }

            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_REFRESH" -> {
                // Reapplies freshly created layout params to the bound music view without touching
                // its content. Nothing happens when no view or root is bound.
                musicIsland?.let { controller ->
                    controller.binding?.let { binding ->
                        binding.root?.let { root ->
                            controller.windowManager?.updateViewLayout(root, controller.createLayoutParams())
                        }
                    }
                }
            }
            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_DOT_REFRESH" -> {
                // Same as the refresh above, but for the dot controller.
                dotIsland?.let { controller ->
                    controller.binding?.let { binding ->
                        binding.root?.let { root ->
                            controller.windowManager?.updateViewLayout(root, controller.createLayoutParams())
                        }
                    }
                }
            }

            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_PREVIEW" -> {
                previewJob?.cancel(null)
                // Each preview request shows the next of four island types in turn
                when (previewStep % 4) {
                    // Step 0 shows a music view titled with the R.string.model text and offset -1.
                    0 -> {
                        musicIsland?.islandType = "dynamic_island_type_music"
                        val islandModel = context.getString(R.string.model)
                        musicIsland?.updateMusicState(islandModel, "", -1, 0, null, null, null, 0L)
                    }
                    1 -> {
                        // Step 1 shows a headset view at a fixed level of 80. For example,
                        // previewStep 5 gives 5 % 4 = 1 and lands here.
                        musicIsland?.islandType = "dynamic_island_type_bluetooth_headset"
                        musicIsland?.updateMusicState(null, null, 80, 0, null, null, null, 0L)
                    }
                    2 -> {
                        // Step 2 follows the power-connected path with the real battery level but
                        // opens no activity.
                        musicIsland?.offsetThreshold = WidgetConstants.batteryLevel()
                        musicIsland?.islandType = "dynamic_island_type_batter_charging"
                        musicIsland?.updateMusicState(null, null, 0, musicIsland?.offsetThreshold ?: 0, null, null, null, 0L)
                    }
                    3 -> {
                        // Step 3 collapses the music view first, so a view from earlier steps does
                        // not stay up next to the sample notification on the other controller.
                        musicIsland?.collapseIsland()
                        val data = NotificationData(title = "小组件盒子", content = "内容")
                        notificationIsland?.islandType = "dynamic_island_type_notification"
                        notificationIsland?.updateMusicState(null, null, 0, 0, data, null, null, 0L)
                    }
                }
                // Every step starts a new delayedDismiss job. The step advances only after its
                // view has been requested.
                previewJob = CoroutineLauncher.launch(MainScope(), null, null) { delayedDismiss() }
                previewStep++
            }

            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_X" -> {
                // Only layoutParams.x changes, and updateWindowLayout applies it. A missing extra
                // moves the window to x = 0.
                val x = intent.getIntExtra("alert_window_x", 0)
                musicIsland?.let {
                    ResourceHelper.log(null) { "alert_window_x: $x" }
                    it.layoutParams?.x = x
                    it.updateWindowLayout()
                }
            }
            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_Y" -> {
                // Same as the x update. A missing extra moves the window to y = 0.
                val y = intent.getIntExtra("alert_window_y", 0)
                musicIsland?.let {
                    it.layoutParams?.y = y
                    it.updateWindowLayout()
                }
            }
            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_X" -> {
                // Uses the same extra name as the music window but moves only the dot controller.
                val x = intent.getIntExtra("alert_window_x", 0)
                dotIsland?.let {
                    ResourceHelper.log(null) { "alert_window_x: $x" }
                    it.layoutParams?.x = x
                    it.updateWindowLayout()
                }
            }
            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_Y" -> {
                val y = intent.getIntExtra("alert_window_y", 0)
                dotIsland?.let {
                    it.layoutParams?.y = y
                    it.updateWindowLayout()
                }
            }
            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_WIDTH" -> {
                // Resizes only the bottomBarWrapperRv3 view and then reapplies the unchanged
                // params. A missing extra gives width 0. Nothing happens unless the dot's binding
                // is a ConstraintFrameBinding.
                val width = intent.getIntExtra("alert_window_value", 0)
                dotIsland?.let {
                    ResourceHelper.log(null) { "dot width: $width" }
                    val binding = it.binding
                    if (binding is ConstraintFrameBinding) {
                        binding.rootView.let { b -> ConstraintFrameBinding.bind(b).bottomBarWrapperRv3 }.updateSizeOptional(widthPx = width)
                        it.layoutParams?.let { params -> it.windowManager?.updateViewLayout(binding.rootView, params) }
                    }
                }
            }
            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_HEIGHT" -> {
                // Same as the width branch, changing only the height. A missing extra gives height
                // 0.
                val height = intent.getIntExtra("alert_window_value", 0)
                dotIsland?.let {
                    val binding = it.binding
                    if (binding is ConstraintFrameBinding) {
                        binding.rootView.let { b -> ConstraintFrameBinding.bind(b).bottomBarWrapperRv3 }.updateSizeOptional(heightPx = height)
                        it.layoutParams?.let { params -> it.windowManager?.updateViewLayout(binding.rootView, params) }
                    }
                }
            }

            "android.bluetooth.device.action.ACL_DISCONNECTED" -> {
                // Any ACL disconnect collapses the view, but only while it is a headset view. The
                // device itself is not checked.
                if ("dynamic_island_type_bluetooth_headset" == musicIsland?.islandType) musicIsland?.collapseIsland()
            }

            "android.bluetooth.device.action.BATTERY_LEVEL_CHANGED" -> {
                // The level is -1 when the extra is missing. While a headset binding is showing,
                // the text and bar update at once. Otherwise the level goes to cachedOffset for
                // the next connected intent.
                val level = intent.getIntExtra("android.bluetooth.device.extra.BATTERY_LEVEL", -1)
                ResourceHelper.log(null) { "bluetooth battery level: $level" }
                musicIsland?.let {
                    if ("dynamic_island_type_bluetooth_headset" == it.islandType) {
                        ResourceHelper.log(null) { "bluetooth headset island" }
                        val binding = it.binding
                        if (binding is ControlsBindingB) {
                            ResourceHelper.log(null) { "bluetooth headset binding" }
                            val headsetBinding = ControlsBindingB.bind(binding.root)
                            headsetBinding.title.text = formatPercent(level)
                            // The bar is clamped to at least 1: a level of -1 or 0 shows 1, while
                            // the text still shows the raw level.
                            headsetBinding.progress.progress = if (level < 1) 1 else level
                            it.windowManager?.updateViewLayout(binding.root, it.createLayoutParams())
                        } else {
                            it.cachedOffset = level
                        }
                    } else {
                        it.cachedOffset = level
                    }
                }
            }

            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_DOT_DISMISS" -> dotIsland?.removeIsland()

            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_SHOW_DOT" -> {
                // Switches the dot controller to the dot type and shows it with no other data.
                dotIsland?.islandType = "dynamic_island_type_dot"
                dotIsland?.updateMusicState(null, null, 0, 0, null, null, null, 0L)
            }

            "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_LYRIC_CHANGED" -> {
                // Only a non-empty lyric on a bound music view is handled.
                val lyric = intent.getStringExtra("text") ?: ""
                musicIsland?.let { controller ->
                    val binding = controller.binding
                    if (binding is PlayerBinding && controller.islandType == "dynamic_island_type_music" && lyric.isNotEmpty()) {
                        // The pref counts as on when unset. The lyric is stored as customText only
                        // while the pref is on.
                        val useLyric = AppPrefs.getPref(true, "key_dynamic_island_music_lyric_is_open") as Boolean
                        if (useLyric) {
                            controller.customText = lyric
                        }
                        val containerBinding = PlayerBinding.bind(binding.frameRoot)
                        // When collapsed, the lyric replaces the artist line. When expanded, it
                        // replaces the title line. With lyrics turned off, either line falls back
                        // to the controller's title.
                        if (!controller.isExpanded) {
                            containerBinding.artistText.text = if (useLyric) lyric else controller.title
                        } else {
                            containerBinding.titleText.text = if (useLyric) lyric else controller.title
                        }
                        // Reapplies the existing layout params to the window after the text
                        // change.
                        controller.layoutParams?.let { params -> controller.windowManager?.updateViewLayout(binding.frameRoot, params) }
                    }
                }
            }
        }
    }
}
