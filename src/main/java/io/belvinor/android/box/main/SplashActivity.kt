/*
 * Shows a splash screen that plays two bundled videos back to back and, on most channels, tries to
 * show or load an app-open ad before moving on to AgreementActivity. It shares state with
 * AppOpenAdManager: onCreate registers this activity, the ad container and a continue callback
 * there, and onStop clears them and cancels the manager's scope when the activity is finishing.
 * Leaving the splash is a two-step handshake on AppOpenAdManager.isSplashShown between jumpToNext,
 * onPause and onResume, so an exit requested while paused waits for the next resume.
 */
package io.belvinor.android.box.main

import io.belvinor.android.box.R
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.dispatch.ActionTask
import ads.reward.AppOpenAdManager
import ads.reward.SplashTimeoutTask
import app.page.AdLogMessageSupplier
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultDataSource
import app.explore3.ActivityLauncher
import app.explore3.DeviceUtils
import app.explore3.AppPrefs
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import databinding.SplashBinding
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.view.GuideMedalView
import tracking.EventTracker
import app.rallanex.AppSettings
import splash.AdErrorParams
import splash.SplashEvent
import splash.SplashVideoListener
import analytics.events.ActionHandler
import logging.Logger
import statusbar.StatusBarHelper
import java.lang.ref.WeakReference

class SplashActivity : BaseActivity() {
    /**
     * Proceeds only when the flag is already set. A call with isSplashShown false only sets it. A
     * call with it true logs, starts AgreementActivity if needStartMain allows, and finishes.
     * onResume sets the flag and onPause clears it, so a call while resumed leaves at once. A call
     * while paused only marks the flag, and onResume later calls back here to complete the exit.
     */
    fun jumpToNext() {
        if (!AppOpenAdManager.isSplashShown) {
            AppOpenAdManager.isSplashShown = true
        } else {
            if (this.needStartMain) {
                Logger.log(null, SplashEvent(2))
                ActivityLauncher.startTargetActivity(this, AgreementActivity::class, null)
            }
            finish()
        }
    }

    /**
     * Created in onCreate only when the splash ad flag is on. It is released and nulled in onStop
     * when finishing and again in onDestroy; the safe call skips the second release once it is
     * null.
     */
    private var player: ExoPlayer? = null
    private lateinit var binding: SplashBinding
    /**
     * Read from the intent extra splash_ad_need_start_main, which is true when absent. When false,
     * jumpToNext finishes without starting the next screen.
     */
    private var needStartMain = true

    // Home and back keys are swallowed while the splash is shown.
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // Returning true consumes the event, so only other keys reach the default handling.
        if (keyCode == 4 || keyCode == 3) return true
        return super.onKeyDown(keyCode, keyEvent)
    }

    override fun onPause() {
        super.onPause()
        // With the flag cleared, a jumpToNext call during the pause only marks it, and the exit is
        // left to onResume.
        AppOpenAdManager.isSplashShown = false
    }

    override fun onResume() {
        super.onResume()
        AppOpenAdManager.apply {
            // A true flag here means jumpToNext was called while paused; calling it again with the
            // flag still true performs the exit. The flag is then set, so later calls while
            // resumed leave immediately.
            if (isSplashShown) jumpToNext()
            isSplashShown = true
        }
    }

    override fun onStop() {
        super.onStop()
        // The manager's references, scope and callback are released only when the activity is
        // finishing; a plain stop leaves them in place.
        if (isFinishing) {
            AppOpenAdManager.activityRef = null
            AppOpenAdManager.contextRef = null
            AppOpenAdManager.appScope.cancel()
            // Replaces the lambda registered in onCreate, which captures nextListener, so the
            // manager stops referring to it.
            AppOpenAdManager.configProvider = AdLogMessageSupplier(26)
            this.player?.release()
            this.player = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.player?.release()
        this.player = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and bound by hand. Each lookup first records its
        // ID in missingId, so if a required view is absent, the exception at the end names the
        // first one missing.
        val rootView = layoutInflater.inflate(R.layout.layout_splash, null, false)
        var missingId = R.id.ad_container
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.ad_container)
        if (adContainer != null) {
            missingId = R.id.lay_model
            val layModel = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.lay_model)
            if (layModel != null) {
                // These three GuideMedalView IDs are used as raw numbers. Like the other views,
                // they must be present in layout_splash, or onCreate throws.
                missingId = 2131363320
                if (ViewBindings.findChildViewById<GuideMedalView>(rootView, 2131363320) != null) {
                    missingId = 2131363321
                    if (ViewBindings.findChildViewById<GuideMedalView>(rootView, 2131363321) != null) {
                        missingId = 2131363322
                        if (ViewBindings.findChildViewById<GuideMedalView>(rootView, 2131363322) != null) {
                            missingId = R.id.player_view
                            val playerView = ViewBindings.findChildViewById<PlayerView>(rootView, R.id.player_view)
                            if (playerView != null) {
                                val root = rootView as FrameLayout
                                binding = SplashBinding(root, adContainer, layModel, playerView, root)
                                layModel.visibility = View.VISIBLE
                                setContentView(binding.root as FrameLayout)
                                needStartMain = intent.getBooleanExtra("splash_ad_need_start_main", true)
                                StatusBarHelper.setup(this, false)
                                // With the flag off, no ad or video is set up and jumpToNext is
                                // called straight away. If that call only marks the flag, the
                                // onResume that follows onCreate completes the exit.
                                if (AppSettings.splashAdFlag.get() as Boolean) {
                                    val container = binding.adContainer as FrameLayout
                                    // nextListener is the continue action. The oppo and honor
                                    // channels call it directly; other channels wrap it as
                                    // configProvider for the manager and for the fallback paths
                                    // below.
                                    val nextListener = ActionTask(this, 14)
                                    // An empty or missing channel falls back to "googleplay".
                                    val firstChannel = DeviceUtils.channel?.takeIf { it.isNotEmpty() }
                                        ?: "googleplay".also { DeviceUtils.channel = it }
                                    if ("oppo" != firstChannel) {
                                        // The channel is read again with the same fallback. If the
                                        // first read wrote googleplay for an empty value, this
                                        // read sees googleplay too.
                                        val secondChannel = DeviceUtils.channel?.takeIf { it.isNotEmpty() }
                                            ?: "googleplay".also { DeviceUtils.channel = it }
                                        if ("honor" != secondChannel) {
                                            // Weak references let the manager reach this activity
                                            // and the ad container without holding them strongly;
                                            // onStop nulls them when finishing.
                                            AppOpenAdManager.configProvider = { nextListener.invoke() }
                                            AppOpenAdManager.activityRef = WeakReference(this)
                                            AppOpenAdManager.contextRef = WeakReference(container)
                                            // Cleared so that the jumpToNext handshake starts from
                                            // its first step.
                                            AppOpenAdManager.isSplashShown = false
                                            // An ad is attempted only when the manager allows a
                                            // splash ad and privacy has been agreed. Otherwise
                                            // configProvider runs at once, which here invokes
                                            // nextListener.
                                            if (AppOpenAdManager.shouldShowSplashAd() && AppSettings.privacyAgreed.get() as Boolean) {
                                                // runCatching catches anything thrown while setting
                                                // up the loader, showing or loading. The error
                                                // branch tracks splash_ad_error with the message and
                                                // continues via configProvider.
                                                runCatching {
                                                    Logger.log(null, AdLogMessageSupplier(27))
                                                    // The loader is created lazily. If it is still null
                                                    // afterwards, the ready check fails and the load
                                                    // branch's safe loadAd call does nothing.
                                                    if (AppOpenAdManager.splashAdLoader == null) {
                                                        AppOpenAdManager.initAdLoader()
                                                    }
                                                    val loader = AppOpenAdManager.splashAdLoader
                                                    if (loader != null && loader.isReady) {
                                                        AppOpenAdManager.showSplashAd(
                                                            AppOpenAdManager.activityRef?.get(),
                                                            AppOpenAdManager.contextRef?.get()
                                                        )
                                                    } else {
                                                        EventTracker.track(2, "splash_ad_load", ActionHandler(12))
                                                        // Records the load start time, starts loading,
                                                        // installs a fresh CompletableDeferred in storage,
                                                        // and launches a coroutine on appScope that creates
                                                        // a SplashTimeoutTask.
                                                        AppOpenAdManager.lastSplashAdTime = System.currentTimeMillis()
                                                        AppOpenAdManager.splashAdLoader?.loadAd()
                                                        AppOpenAdManager.storage = CompletableDeferred()
                                                        AppOpenAdManager.appScope.launch { SplashTimeoutTask() }
                                                    }
                                                }.exceptionOrNull()?.let { error ->
                                                    val logMessage = error.message.toString()
                                                    EventTracker.track(
                                                        2,
                                                        "splash_ad_error",
                                                        AdErrorParams("0", logMessage, 4)
                                                    )
                                                    AppOpenAdManager.configProvider.invoke()
                                                }
                                            } else {
                                                AppOpenAdManager.configProvider.invoke()
                                            }
                                        } else {
                                            nextListener.invoke()
                                        }
                                    } else {
                                        nextListener.invoke()
                                    }

                                    // Small buffers, because the media is local assets: min 3000
                                    // and max 8000 ms, 500 ms to start playback and 1500 ms after a
                                    // rebuffer, on a 64 KiB allocator.
                                    val loadControl = DefaultLoadControl.Builder()
                                        .setAllocator(DefaultAllocator(true, 65536))
                                        .setBufferDurationsMs(3000, 8000, 500, 1500)
                                        .setPrioritizeTimeOverSizeThresholds(true)
                                        .build()
                                    val trackSelector = DefaultTrackSelector(this)
                                    // Renderer index 1 is disabled. In ExoPlayer's default
                                    // renderer order, video comes first and audio second, so the
                                    // videos play without sound.
                                    trackSelector.setParameters(
                                        trackSelector.buildUponParameters().setRendererDisabled(1, true)
                                    )
                                    // Stored in the field so that onStop and onDestroy can release
                                    // it.
                                    player = ExoPlayer.Builder(this)
                                        .setLoadControl(loadControl)
                                        .setTrackSelector(trackSelector)
                                        .build()

                                    binding.videoView.let {
                                        val videoView = it as PlayerView
                                        videoView.player = player
                                        // Resize mode 0 fits the video inside the view while
                                        // keeping its aspect ratio, and the controller is hidden,
                                        // so no playback controls appear.
                                        videoView.resizeMode = 0
                                        videoView.useController = false
                                    }

                                    player?.let { player ->
                                        val uri1 = MediaItem.fromUri("asset:///video/splash_video_step1_en.mp4")
                                        val uri2 = MediaItem.fromUri("asset:///video/splash_video_step2_en.mp4")
                                        // Progressive sources over the default data source and
                                        // extractors; DRM only where an entry declares it, which
                                        // these asset entries do not.
                                        val sourceFactory = ProgressiveMediaSource.Factory(
                                            DefaultDataSource.Factory(this),
                                            DefaultExtractorsFactory()
                                        ).setContinueLoadingCheckIntervalBytes(1048576)
                                        // Each asset gets its own progressive source, which loads
                                        // 1048576 bytes, that is 1 MiB, between checks with the
                                        // load control on whether to continue.
                                        val firstSource = sourceFactory.createMediaSource(uri1)
                                        val secondSource = sourceFactory.createMediaSource(uri2)

                                        // The concatenated source plays step1 and then step2 as
                                        // one timeline, in the order they were added.
                                        val mediaSource = ConcatenatingMediaSource().apply {
                                            addMediaSource(firstSource)
                                            addMediaSource(secondSource)
                                        }
                                        // prepare starts loading, and playback begins once enough
                                        // is buffered, 500 ms by the load control. The listener is
                                        // attached afterwards and receives both items and the
                                        // player.
                                        player.setMediaSource(mediaSource)
                                        player.prepare()
                                        player.setPlayWhenReady(true)
                                        player.addListener(SplashVideoListener(uri1, uri2, player))
                                    }

                                    // Called after playback is set up, whichever way the channel
                                    // and ad checks above went.
                                    AppOpenAdManager.showInitialAd()
                                } else {
                                    jumpToNext()
                                }
                                // Runs on both branches of the ad flag. The stored count, read as
                                // a Number, goes up by one; for example, 4 becomes 5.
                                AppPrefs.put(
                                    "key_splash_count",
                                    (AppPrefs.get(0, "key_splash_count") as Number).toInt() + 1
                                )
                                // Returning here skips the throw, which is reached only when a
                                // view lookup came back null.
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID last recorded in missingId into its resource name for the
        // message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
