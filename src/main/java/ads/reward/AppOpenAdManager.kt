/*
 * Decides when to show an app-open (splash) ad as the app comes back from the background, and
 * drives the loader that shows it. onActivityStopped and onActivityStarted keep
 * startedActivityCount in step. When the last activity stops, onActivityStopped preloads an ad and
 * stamps appOpenAdLoader. On the next start with a zero count, a chain of interval, quota, consent
 * and screen checks decides whether to reopen SplashActivity. showSplashAd writes the daily show
 * counter and last-show time to AppPrefs, and shouldShowSplashAd reads them back, so the two share
 * the quota state.
 */
package ads.reward

import app.ads.rewarded.SplashAdLoader
import android.app.Activity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import analytics.events.ActionHandler
import app.rallanex.AppSettings
import app.deeplink.CallbackDispatcher
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import privacy.AgreeClickListener
import auth.HttpFacade
import app.page.AdLogMessageSupplier
import app.page.CaseAction
import app.sentry.AppContextHolder
import app.user.UserSession
import eventbus.ValueSupplier
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import defaults.DefaultCropSettings
import androidx.core.os.bundleOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import app.debug.GlobalStateFlags
import io.belvinor.android.box.data.UserBoot
import io.belvinor.android.box.i18n.LanguageSettingActivity
import io.belvinor.android.box.main.SplashActivity
import io.belvinor.android.box.standby.StandbyActivity
import io.belvinor.android.box.ui.charging.ChargingAnimationWhenLockedActivity
import io.belvinor.android.box.ui.guide.FeatureGalleryActivity
import io.belvinor.android.box.ui.guide.GuideQuestionnaireActivity
import io.belvinor.android.box.ui.utils.PermissionSettingActivity
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import app.lifecycle.ActivityLifecycleListener
import logging.Logger
import tracking.EventTracker
import app.observable.MappedObservable
import time.TimeUtils
import uikit.DimenUtils

/**
 * 广告加载。
 */
internal object AppOpenAdManager : ActivityLifecycleListener {

    /**
     * Stays null until initAdLoader runs, and is never created on devices where isOppoDevice or
     * isHonor is true, so every use goes through a safe call.
     */
    var splashAdLoader: SplashAdLoader? = null
    val appScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * 上次请求广告拉取接口的时间
     */
    private var lastFetchTime: Long = 0L

    /**
     * 上次加载开屏广告的时间
     */
    var lastSplashAdTime: Long = 0L

    /**
     * Weak references let this singleton hold the splash activity and its ad container without
     * keeping them alive; if either was collected, showSplashAd returns early on the null.
     */
    var activityRef: WeakReference<Activity>? = null
    var contextRef: WeakReference<ViewGroup>? = null

    var isSplashShown = false

    /**
     * 当前已 started activity 的数量
     */
    internal val startedActivityCount = AtomicInteger(0)

    /**
     * 所有页面都进入后台（stopped）的时间
     */
    internal var appOpenAdLoader: Long = 0L

    /**
     * Invoked each time canFinishCurrentActivity is set to true.
     */
    var configProvider: () -> Any? = AdLogMessageSupplier(26)

    /** Completed with true once the splash ad has loaded or shown; the splash timeout waits on it. */
    var storage: CompletableDeferred<Boolean> = CompletableDeferred()

    /** Whether a splash-ad error is on show; SplashErrorHandler clears it when it reports the error. */
    val showSplashAdError: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Set by SplashErrorHandler once the minimum splash time after an ad error has passed. Reading:
     * the splash may then move on, so setting it true runs the same next step as the ad timeout.
     */
    var canFinishCurrentActivity: Boolean = false
        set(value) {
            field = value
            // Setting false only stores the value; setting true invokes configProvider every time,
            // even when the field was already true.
            if (value) configProvider.invoke()
        }

    /**
     * 请求 /v1/users/boot 获取启动配置
     */
    internal fun fetchBootData() {
        // When splash ads are off, lastFetchTime is not updated, so onActivityStarted calls this
        // again on every start.
        if (AppSettings.splashAdFlag.value.not()) return
        // Stamped before the response arrives, so a failed request still holds off the next fetch
        // for a full interval.
        lastFetchTime = System.currentTimeMillis()
        val request = HttpFacade.load(UserBoot::class.java, "/v1/users/boot")
        MappedObservable(
            request,
            CallbackDispatcher(CaseAction(14), 12),
            DefaultCropSettings.errorConsumer,
            DefaultCropSettings.emptyAction
        ).subscribe()
    }

    internal fun initAdLoader() {
        if (DeviceUtils.isOppoDevice()) return
        if (DeviceUtils.isHonor()) return
        splashAdLoader = SplashAdLoader(AppContextHolder.context, SplashErrorHandler)
    }

    fun showSplashAd(activity: Activity?, adContainer: ViewGroup?) {
        if (DeviceUtils.isOppoDevice()) return
        if (DeviceUtils.isHonor()) return
        Logger.log(null, AdLogMessageSupplier(28))
        // The log line above runs even when the call returns here without showing.
        if (activity == null || adContainer == null) return
        splashAdLoader?.showAd(activity, adContainer)
        EventTracker.track(2, "splash_ad_fetch_show", ActionHandler(15))
        // The daily counter is compared with key_daily_open_ads_show_count in shouldShowSplashAd:
        // with a limit of 3, the third show leaves the counter at 3, and 3 < 3 stops further shows
        // that day.
        AppPrefs.put("key_splash_ad_load_time_in_today", AppPrefs.get(0, "key_splash_ad_load_time_in_today") + 1)
        AppPrefs.put("key_last_splash_ad_time", System.currentTimeMillis())
    }

    /**
     * Called once by SplashActivity after its intro video is set up. Reading (its name and that one
     * call site): shows the initial app-open ad when the loader already holds a loaded ad for the
     * splash screen it was handed; otherwise the load the splash started shows it from
     * SplashAdListener.onAdLoaded, or the timeout/error path moves on.
     */
    fun showInitialAd() {
        // The equality with true also covers a null loader.
        if (splashAdLoader?.isReady == true) showSplashAd(activityRef?.get(), contextRef?.get())
    }

    fun shouldShowSplashAd(): Boolean {
        if (DeviceUtils.isOppoDevice()) return false

        if (DeviceUtils.isHonor()) return false
        val lastSplashAdTime = AppPrefs.get(0L, "key_last_splash_ad_time")
        // The default of -1 blocks shows when the limit is unset: the first branch needs a value
        // above 0, and in the second, 0 < -1 is false.
        val interval = AppPrefs.get(-1, "key_daily_open_ads_show_count")

        if (UserSession.instance.run { isCurrentUserVip }) return false

        // The first check on a new day resets the counter. For example, last show yesterday and a
        // limit of 2 gives true with the counter at 0.
        val shouldShow = if (!TimeUtils.isToday(lastSplashAdTime) && interval > 0) {
            AppPrefs.put("key_splash_ad_load_time_in_today", 0)
            true
        } else {
            AppPrefs.get(0, "key_splash_ad_load_time_in_today") < interval
        }

        Logger.log(null, BoolLogSupplier(shouldShow, 0))
        // pendingRefreshFlag overrides the daily quota but not isCompact; VIP users have already
        // returned false above.
        return (shouldShow || GlobalStateFlags.pendingRefreshFlag) && !DimenUtils.isCompact
    }

    override fun onActivityStarted(activity: Activity) {
        if (DeviceUtils.isOppoDevice()) return
        if (DeviceUtils.isHonor()) return
        val lastSplashTime = AppPrefs.get(0L, "key_splash_ads_last_show_time")
        Logger.log(null, DebugInfoSupplier(activity, lastSplashTime))
        // The interval is in seconds, 600 by default, and serves both the refetch check and the
        // background-time checks below.
        val appOpenAdShowInterval = AppPrefs.get(600, "key_daily_open_ads_show_interval")
        // lastFetchTime starts at 0, so the first start in a process always fetches.
        if ((System.currentTimeMillis() - lastFetchTime) / 1000 > appOpenAdShowInterval) {
            // 距上次请求已超过间隔，重新拉取
            fetchBootData()
        }
        // A true pendingRefreshFlag bypasses every check. Otherwise a nonzero count means another
        // activity is already started. For the time clause: background for 100 s, last show 700 s
        // ago, interval 600 gives 100 <= 600 and (700 <= 600 or 100 <= 20), which is false, so
        // that clause does not skip. The 30 s check uses the in-memory lastSplashAdTime field, not
        // the preference.
        val skipSplash = GlobalStateFlags.pendingRefreshFlag.not() && (
            startedActivityCount.get() != 0 ||
                ((System.currentTimeMillis() - appOpenAdLoader) / 1000 <= appOpenAdShowInterval && ((System.currentTimeMillis() - lastSplashTime) / 1000 <= appOpenAdShowInterval || (System.currentTimeMillis() - appOpenAdLoader) / 1000 <= 20)) ||
                AgreeClickListener.agreed.not() || !shouldShowSplashAd() ||
                System.currentTimeMillis() - lastSplashAdTime <= 30 * 1000 || ((activity as? AppCompatActivity)?.supportFragmentManager?.fragments?.any { it is BottomSheetDialogFragment && it.isVisible } == true) ||
                activity is SplashActivity ||
                activity is PermissionSettingActivity || activity is ChargingAnimationWhenLockedActivity || activity is StandbyActivity || activity is FeatureGalleryActivity || activity is LanguageSettingActivity ||
                activity is GuideQuestionnaireActivity || AppSettings.splashAdFlag.value.not() || AppLovinSdk.getInstance(activity).isInitialized.not()
            )
        if (!skipSplash) {
            // 从后台返回时重新打开开屏页展示广告
            runCatching {
                ActivityLauncher.start(
                    activity,
                    SplashActivity::class,
                    bundleOf(Pair("splash_ad_need_start_main", false))
                )
            }
        }
        // Incremented after the check, so the check sees the count as it was before this activity
        // started.
        startedActivityCount.getAndAdd(1)
    }

    override fun onActivityStopped(activity: Activity) {
        if (DeviceUtils.isOppoDevice()) return
        if (DeviceUtils.isHonor()) return
        // Decremented before the flag checks, so it stays balanced with the increment in
        // onActivityStarted.
        startedActivityCount.getAndDecrement()
        if (AppSettings.splashAdFlag.value.not()) return
        if (AppPrefs.get(-1, "key_daily_open_ads_show_count") <= 0 || UserSession.instance.run { isCurrentUserVip }) return
        // Continues only when the last started activity stops, meaning the app has gone to the
        // background.
        if (startedActivityCount.get() != 0) return
        if (splashAdLoader == null) initAdLoader()
        // A comparison with false skips a loader that is still null.
        if (splashAdLoader?.isReady == false) {
            EventTracker.track(2, "splash_ad_pre_load", ActionHandler(9))
            splashAdLoader?.loadAd()
        }
        // Set only when the preload conditions above pass; onActivityStarted measures the
        // background time from it.
        appOpenAdLoader = System.currentTimeMillis()
    }
}
