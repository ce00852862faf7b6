/*
 * Shows a full-screen charging animation that can appear over the lock screen. onCreate reads an
 * optional preview path, id and type from the intent and falls back to stored preferences. It then
 * picks one of four display modes (image, video, no file, no VIP) and hands the view binding to
 * the matching AppHelper renderer. It also registers a battery receiver and starts countdown
 * timers. onDestroy undoes each of these in turn: it stops and releases the player, unregisters
 * the receiver and cancels both timers.
 */
package io.belvinor.android.box.ui.charging

import analytics.events.EventReporter
import app.widget.content.ReservedBuilderC
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import auth.HttpFacade
import app.charging.ActionLambda
import app.charging.ChargingCountDownTimer
import app.charging.ChargingWhenLockedActionLambda
import app.charging.LockedActivityActions
import app.explore.actions.ExploreDataHolder
import helper.AppHelper
import helper.ResourceHelper as LoginHelper
import util.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import app.widget.content.PageType
import receiver.ChargingReceiver
import app.user.UserSession
import app.explore3.AppPrefs
import app.explore3.WidgetConstants
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.viewbinding.ChargingLockedBinding

/**
 * Open so that the preview activity can subclass it; onCreate and onDestroy are final, so
 * subclasses keep this exact setup and teardown.
 */
open class ChargingAnimationWhenLockedActivity : BaseActivity() {
    lateinit var binding: ChargingLockedBinding
    private var player: ExoPlayer? = null
    private var playTimer: ChargingCountDownTimer? = null
    var progress = 0f
    private var delayTimer: ChargingCountDownTimer? = null
    var itemId: String? = null
    var previewPath: String? = null
    var itemType: String? = null
    /**
     * Stays 100 only until onCreate replaces it with the current battery level.
     */
    var percent = 100f
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private val batteryReceiver = ChargingReceiver(this, 8)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageHelper.setTransparentBars(this, 4)
        // A non-empty preview path switches the screen into preview mode, which shows the
        // use/detail buttons and holds back the delay timer.
        previewPath = intent.getStringExtra("charging_animation_preview_path")
        itemId = intent.getStringExtra("id")
        itemType = intent.getStringExtra("type")
        ResourceHelper.runAction(null, ChargingWhenLockedActionLambda(this, 0))
        // On P and newer, showing over the lock screen goes through the helper call, and only
        // keep-screen-on is set as a window flag. Older versions use the window flags below
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            com.bumptech.glide.load.resource.bitmap.Api27Calls.showOverLockScreen(this)
            window.setFlags(/* flags = */ WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, /* mask = */
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        binding = ChargingLockedBinding.bind(
            layoutInflater.inflate(
                2131558782,
                null,
                false
            )
        )
        setContentView(binding.root)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        // After this point onDestroy's unregisterReceiver has a matching registration.
        registerReceiver(batteryReceiver, filter)
        val chargingPercent = WidgetConstants.getBatteryLevel().toFloat()
        percent = chargingPercent
        progress = 0F
        // This local shadows the itemType field, so the field still holds the raw intent extra.
        // The VIP check below reads that field. Without an intent type, the stored preference is
        // used, with "window_type_image" as its default.
        var itemType = itemType ?: AppPrefs.get(
            "window_type_image", "key_charging_animation_window_type"
        )
        if (itemType == "window_type_video") {
            val item =
                ExploreDataHolder.getInstance().findItem(
                    "charging-animation", "medium", ""
                )
            // True only when the item exists and its config says no VIP page is needed; a missing
            // item gives false.
            val needFilterVip = item?.config?.needShowVipPage(null) == false
            val userSession = UserSession.getInstance()
            // Video animations need a logged-in VIP unless the item is free for everyone
            itemType = if (
                (AppPrefs.get(
                    false, "key_user_wechat_is_login"
                ) && LoginHelper.loginInfo() != null && HttpFacade.getCredentials().token.length > 0)
                && userSession.user?.isVip == true
                && HttpFacade.getCredentials().token.length > 0
                && LoginHelper.loginInfo() != null
            ) {
                itemType
            } else if (needFilterVip) {
                itemType
            } else if (this.itemType.isNullOrEmpty()) {
                "window_type_without_vip"
            } else itemType
        }
        // An intent path, even an empty one, takes priority over the stored path.
        val videoPath = previewPath ?: AppPrefs.get(
            "", "key_charging_animation_video_path"
        )
        // With no file this wins over every earlier choice, including the VIP decision.
        if (videoPath.isEmpty()) itemType = "window_type_without_file"
        val isPreview: Boolean = !previewPath.isNullOrEmpty()
        // The preview buttons appear only in preview mode and never when the user lacks VIP.
        binding.previewBtnGroup.setVisibility(
            if (isPreview && itemType != "window_type_without_vip") View.VISIBLE else View.GONE
        )
        if (isPreview) {
            val trackCallback = LockedActivityActions(this, 1)
            // The reporter's default event builder names the event, as tracking.EventTracker does.
            val tracker = EventReporter(null, PageType.CONTENT_PREVIEW_DETAIL) {
                (it as ReservedBuilderC).setEvent("app_screen_view")
            }
            // The callback fills in the event's fields before it is sent once for this screen
            // view.
            trackCallback.invoke(tracker)
            tracker.send()
            binding.btnUse.setBackground(
                ImageHelper.createRoundedDrawable(
                    R.color.charging_animation_locked_download_background_color,
                    0, 39.0f, 0.0f, 28
                )
            )
            binding.btnDetail.setBackground(
                ImageHelper.createRoundedDrawable(
                    R.color.charging_animation_locked_top_layout_color,
                    0, 39.0f, 0.0f, 28
                )
            )
            binding.vipMark.setVisibility(if (itemType == "window_type_video") View.VISIBLE else View.GONE)
            // The click action captures the final display mode and video path as they stand here.
            binding.btnUse.setClickListenerSafe(
                ActionLambda(this, itemType, 0, videoPath)
            )
            binding.btnDetail.setClickListenerSafe(
                LockedActivityActions(this, 2)
            )
        }
        // A type that matches none of these strings skips every branch and no animation is set up.
        when (itemType) {
            "window_type_image" -> {
                AppHelper.showImageAnimation(
                    binding, this, chargingPercent, videoPath,
                    ChargingWhenLockedActionLambda(this, 3)
                )
            }

            "window_type_video" -> {
                // The player is built only for the two video-style modes; the image and no-VIP
                // modes leave it null.
                if (player == null) {
                    player =
                        ExoPlayer.Builder(this).apply {
                            // Extension renderers are preferred over the platform ones.
                            setRenderersFactory(
                                DefaultRenderersFactory(this@ChargingAnimationWhenLockedActivity)
                                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                            )
                        }.build().apply {
                            // Loops the clip for as long as the screen stays open.
                            repeatMode = Player.REPEAT_MODE_ALL
                        }
                }
                player?.let {
                    AppHelper.playLocalVideo(
                        binding, this, it,
                        chargingPercent, videoPath, ChargingWhenLockedActionLambda(this, 2)
                    )
                }
            }

            "window_type_without_file" -> {
                if (player == null) {
                    player =
                        ExoPlayer.Builder(this).apply {
                            setRenderersFactory(
                                DefaultRenderersFactory(this@ChargingAnimationWhenLockedActivity)
                                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                            )
                        }.build()
                            .apply {
                                repeatMode = Player.REPEAT_MODE_ALL
                            }
                }
                player?.let {
                    // This mode also gets a player but no path; the renderer is given only the
                    // battery level and its callback.
                    AppHelper.setupVideoPreview(
                        binding, this, it,
                        chargingPercent, ChargingWhenLockedActionLambda(this, 1)
                    )
                }
            }

            "window_type_without_vip" -> {
                AppHelper.reduceBinding(
                    binding, this, chargingPercent,
                    ChargingWhenLockedActionLambda(this, 4)
                )
            }
        }
        // Any earlier timer is cancelled before it is replaced, so two countdowns never run at
        // once.
        if (playTimer != null) {
            playTimer?.cancel()
        }
        playTimer = null
        playTimer = ChargingCountDownTimer(this, 0)
        playTimer?.start()
        if (delayTimer != null) {
            delayTimer?.cancel()
        }
        delayTimer = null
        delayTimer = ChargingCountDownTimer(this, 1)
        // The delay timer is always created but starts only outside preview mode, so a preview
        // stays open until the user leaves.
        if (previewPath.isNullOrEmpty()) {
            delayTimer?.start()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The player is stopped before it is released; in modes without a player both calls are
        // skipped.
        player?.stop()
        player?.release()
        unregisterReceiver(batteryReceiver)
        if (playTimer != null) {
            playTimer?.cancel()
        }
        playTimer = null
        delayTimer?.cancel()
        delayTimer = null
    }

    /**
     * Matches the page type that the preview tracking event reports.
     */
    final override fun getWidgetInfoProvider(): PageType = PageType.CONTENT_PREVIEW_DETAIL
}
