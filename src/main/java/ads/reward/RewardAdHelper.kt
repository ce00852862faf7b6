package ads.reward

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.applovin.mediation.ads.MaxRewardedAd
import io.belvinor.android.box.R
import analytics.actions.AnalyticsEvents
import analytics.events.WidgetTrackable
import app.explore3.AppPrefs
import app.explore3.isWifiOrCellularConnected
import app.explore3.DeviceUtils
import app.explore3.DialogFactory
import app.page.AdLogMessageSupplier
import app.page.LogMessageSupplier
import app.user.UserSession
import auth.HttpFacade
import billing.PurchaseManager
import common.ResourceHelper
import toast.ToastUtils
import util.DimenUtils
import com.ralrero.widgetbox.proto.WidgetSizeType
import java.io.Serializable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * 奖励广告帮助类
 * 负责处理奖励广告的加载、显示和相关的业务逻辑
 */
object RewardAdHelper {

    val sdkKeyOne = "<AD_UNIT_ID_1>"
    val sdkKeyTwo = "<AD_UNIT_ID_2>"

    var supervisorJob = SupervisorJob()
    val adScope = CoroutineScope(Dispatchers.Main)

    /**
     * 广告加载器
     */
    var rewardAdLoader: PurchaseManager? = null

    /**
     * 展示奖励广告时挂起的协程
     */
    var rewardContinuation: CancellableContinuation<Boolean?>? = null

    /**
     * 等待广告加载完成时挂起的协程
     */
    var interstitialContinuation: CancellableContinuation<Unit>? = null

    var rewardGranted: Boolean? = null

    /**
     * Whether the shown reward video is playing: RewardedAdListener sets it true when the video
     * starts and false when it fails to display. (The obfuscated name is kept; RewardAdTimeoutTask
     * and SuspendCallAction read the same name in other shapes.)
     */
    val coroutineScope = MutableLiveData<Boolean>()

    // 读取渠道名，为空时回落为 googleplay 并写回
    private fun currentChannel(): String {
        val c = DeviceUtils.getCachedDeviceName()
        if (!c.isNullOrEmpty()) return c
        DeviceUtils.setCachedDeviceName("googleplay")
        return "googleplay"
    }

    /**
     * 加载奖励广告，挂起直到加载结束（oppo、honor 渠道跳过）
     */
    suspend fun showSplashAd(activity: Activity) {
        val currentChannel = currentChannel()
        if (currentChannel == "oppo" || currentChannel == "honor") return
        if (rewardAdLoader == null) {
            rewardAdLoader = PurchaseManager(this)
        }
        val loader = rewardAdLoader
        if (loader != null && loader.isReady()) {
            ResourceHelper.logDebug(null, AdLogMessageSupplier(21))
            return
        }
        suspendCancellableCoroutine<Unit> { cont ->
            ResourceHelper.logDebug(null, VideoAdInitLog.INSTANCE)
            // Stored so that load callbacks on the loader can resume this coroutine; it stays
            // suspended until something resumes or cancels it.
            interstitialContinuation = cont
            rewardAdLoader?.load(activity)
        }
    }

    /**
     * 显示奖励广告（MAX / applovin）
     */
    suspend fun showRewardAd(
        activity: Activity,
        sceneId: String,
        listener: WidgetTrackable?
    ): Boolean? {
        // Reset before each show so a result from an earlier ad does not carry over.
        rewardGranted = null
        val loader = rewardAdLoader
        // Showing needs an already loaded ad; callers must finish showSplashAd first, or this
        // throws.
        if (loader == null || !loader.isReady()) {
            throw IllegalStateException("reward ad not ready")
        }
        return suspendCancellableCoroutine { cont ->
            ResourceHelper.logDebug(null) { "showRewardVideo $sceneId" }
            rewardContinuation = cont
            val shownLoader = rewardAdLoader
            if (shownLoader != null && shownLoader.isReady()) {
                shownLoader.listener = listener
                (shownLoader.ad as MaxRewardedAd?)?.showAd()
            }
            // A timeout task runs alongside the display so the suspended show cannot wait forever
            // when no reward callback comes.
            adScope.launch { RewardAdTimeoutTask(cont) }
        }
    }

    /**
     * 预加载奖励广告
     */
    fun preloadRewardAd(activity: Activity) {
        val currentChannel = currentChannel()
        if (currentChannel == "oppo" || currentChannel == "honor") return
        ResourceHelper.logDebug(null, AdLogMessageSupplier(17))
        if (rewardAdLoader == null) {
            rewardAdLoader = PurchaseManager(this)
        }
        val loader = rewardAdLoader
        if (loader != null && loader.isReady()) {
            ResourceHelper.logDebug(null, AdLogMessageSupplier(21))
            return
        }
        // Loading without waiting, so finished continuations are dropped and load callbacks will
        // not resume a stale coroutine.
        if (interstitialContinuation?.isActive != true) interstitialContinuation = null
        if (rewardContinuation?.isActive != true) rewardContinuation = null
        rewardAdLoader?.load(activity)
    }

    /**
     * 加载并显示奖励广告
     */
    suspend fun loadAndShowRewardAd(
        activity: Activity,
        sceneId: String,
        listener: WidgetTrackable?
    ): Serializable? {
        val channel = currentChannel()
        // On oppo and honor channels no ad is loaded or shown and the caller gets true, the same
        // as if the reward had been granted.
        if (channel == "oppo" || channel == "honor") return true
        val loadingDialog = DialogFactory.createProgressDialog(activity, 7, null)
        return try {
            // The load wait is capped at 8000 ms; if it expires, the TimeoutCancellationException
            // branch below runs instead of the generic one, because it is caught first.
            withTimeout(8000L) {
                showSplashAd(activity)
            }
            showRewardAd(activity, sceneId, listener)
        } catch (error: TimeoutCancellationException) {
            ResourceHelper.logError(1, error, LogMessageSupplier(sceneId, 4))
            ToastUtils.show(activity.getString(R.string.max_no_ad))
            val ctx = DimenUtils.getWindowContext(activity)
            if (ctx != null) {
                AnalyticsEvents.trackVideoAdLoadTimeout(
                    ctx,
                    sceneId,
                    listener?.getWidgetSize() ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED,
                    listener?.getWidgetStyle() ?: ""
                )
            }
            // Failures come back as a Result.failure value rather than being rethrown, so callers
            // must check the type of the Serializable? they receive instead of relying on an
            // exception.
            Result.failure<Unit>(error)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ResourceHelper.logError(1, error, LogMessageSupplier(sceneId, 5))
            ToastUtils.show(activity.getString(R.string.get_video_info_failed))
            val ctx = DimenUtils.getWindowContext(activity)
            if (ctx != null) {
                AnalyticsEvents.trackVideoAdLoadError(
                    ctx,
                    error.message ?: "",
                    sceneId,
                    listener?.getWidgetSize() ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED,
                    listener?.getWidgetStyle() ?: ""
                )
            }
            Result.failure<Unit>(error)
        } finally {
            // Clears the shared suspended continuations and the reward flag on every exit path, so
            // a later ad callback cannot resume a coroutine that has already finished.
            interstitialContinuation = null
            rewardContinuation = null
            rewardGranted = null
            DialogFactory.dismiss(loadingDialog)
        }
    }

    /**
     * 带重试的奖励广告展示
     */
    suspend fun showRewardWithRetry(
        activity: Activity,
        sceneId: String,
        sizeType: WidgetSizeType,
        mediaType: String,
        listener: () -> Boolean
    ): Result<Boolean?> {
        val channel = currentChannel()
        if (channel == "oppo" || channel == "honor") return Result.success(true)
        // The start time is taken before loading so that the pause below counts the load time. For
        // example, if the load takes 1200 ms, the delay is 3800 ms, which makes the whole step
        // take about 5000 ms.
        val start = System.currentTimeMillis()
        var retry = 20
        return try {
            withTimeout(10000L) {
                showSplashAd(activity)
            }
            val waited = System.currentTimeMillis() - start
            // Pads the time since start up to 5000 ms; if loading already took longer, there is no
            // extra wait.
            val leftover = 5000 - waited
            if (leftover > 0L) delay(leftover)
            isWifiOrCellularConnected(activity)
            val trackable = SimpleWidgetTrackable(sizeType, mediaType)
            // When the listener is already true and the user is not a logged-in VIP with a live
            // session and token, the ad is shown right away and the retry loop is skipped.
            if (listener.invoke()) {
                val user2 = UserSession.instance.currentUser
                val isLogin = AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean
                if (!isLogin
                    || ResourceHelper.sessionId() == null
                    || HttpFacade.getCredentials().token.isEmpty()
                    || user2 == null
                    || !user2.isVip
                    || HttpFacade.getCredentials().token.isEmpty()
                    || ResourceHelper.sessionId() == null
                ) {
                    return Result.success(showRewardAd(activity, sceneId, trackable))
                }
            }
            // Polls the listener up to 20 times, 3000 ms apart, so the wait adds at most about 60
            // s on top of the load timeout.
            while (!listener.invoke() && retry > 0) {
                delay(3000L)
                retry--
            }
            // If the listener still reports false after all retries, null is returned and no ad is
            // shown.
            if (!listener.invoke()) return Result.success(null)
            val session = UserSession.instance
            if (AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean
                && ResourceHelper.sessionId() != null
                && HttpFacade.getCredentials().token.isNotEmpty()
            ) {
                val finalUser = session.currentUser
                if (finalUser != null
                    && finalUser.isVip
                    && HttpFacade.getCredentials().token.isNotEmpty()
                    && ResourceHelper.sessionId() != null
                ) {
                    // A logged-in VIP with a session and a non-empty token gets null and no ad.
                    return Result.success(null)
                }
            }
            Result.success(showRewardAd(activity, sceneId, trackable))
        } catch (t: TimeoutCancellationException) {
            ResourceHelper.logError(1, t, LogMessageSupplier(sceneId, 2))
            val ctx = DimenUtils.getWindowContext(activity)
            if (ctx != null) {
                AnalyticsEvents.trackVideoAdLoadTimeout(ctx, sceneId, sizeType, mediaType)
            }
            Result.failure(t)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            ResourceHelper.logError(1, t, LogMessageSupplier(sceneId, 3))
            val ctx = DimenUtils.getWindowContext(activity)
            if (ctx != null) {
                AnalyticsEvents.trackVideoAdLoadError(
                    ctx,
                    t.message ?: "",
                    sceneId,
                    sizeType,
                    mediaType
                )
            }
            // Only this generic-error branch clears the shared continuation state; the timeout
            // branch above leaves it as it is.
            interstitialContinuation = null
            rewardContinuation = null
            rewardGranted = null
            Result.failure(t)
        }
    }
}
