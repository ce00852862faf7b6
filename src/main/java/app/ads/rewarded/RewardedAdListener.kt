/*
 * Bridges AppLovin MAX rewarded-ad callbacks to continuations and flags held in RewardAdHelper. A
 * load success resumes interstitialContinuation with Unit, and a load failure resumes it with an
 * exception carrying the error message. onUserRewarded sets rewardGranted, and onAdHidden later
 * hands that flag to rewardContinuation. Start and display failure set coroutineScope to true and
 * false, and start also reports revenue and tracking events.
 */
package app.ads.rewarded

import android.app.Activity
import ads.reward.RewardAdHelper
import ads.reward.RewardVideoStartLog
import analytics.actions.TrackClickAction
import analytics.actions.TrackValueAction
import analytics.events.WidgetTrackable
import common.CommonExt
import tracking.DimenUtils
import tracking.findTrackContext
import app.home.EventMaps
import billing.PurchaseManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import logging.Logger

class RewardedAdListener(
    private val sceneHolder: PurchaseManager,
    private val activity: Activity
) : MaxRewardedAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        Logger.log(null) { "onRewardVideoAutoLoadSuccess" }
        // The isActive check skips a continuation that has already been resumed or cancelled,
        // since resuming it again could throw.
        RewardAdHelper.interstitialContinuation?.takeIf { it.isActive }?.resume(Unit)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Logger.log(null) { "onRewardVideoShow" }
    }

    override fun onAdHidden(ad: MaxAd) {
        Logger.log(null) { "onRewardVideoClose" }
        // Resumes with whatever rewardGranted holds at close; nothing here resets it to false.
        RewardAdHelper.rewardContinuation?.takeIf { it.isActive }
            ?.resume(RewardAdHelper.rewardGranted)
    }

    override fun onAdClicked(ad: MaxAd) {
        Logger.log(null) { "onRewardVideoAdClick" }
        EventMaps.logAdClick("reward")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val message = error.message.orEmpty()
        // A null error message is logged at level 3 as an empty string.
        Logger.log(3, null) { message }
        RewardAdHelper.interstitialContinuation?.takeIf { it.isActive }
            ?.resumeWithException(IllegalStateException("onRewardVideoAutoLoadFail: $message"))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val message = error.message.orEmpty()
        Logger.log(3, null) { message }
        // A display failure only clears the flag; rewardContinuation is not resumed here.
        RewardAdHelper.coroutineScope.setValue(false)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // Throws ClassCastException when the trackable is not a WidgetTrackable.
        val trackable = sceneHolder.trackable as WidgetTrackable
        Logger.log(null) { "reward" }
        RewardAdHelper.rewardGranted = true
        // rewardGranted is already set, so a missing track context skips only the event.
        activity.findTrackContext()?.let {
            DimenUtils.trackEvent(
                "video_ad_finished",
                it,
                TrackClickAction(trackable, 0)
            )
        }
    }

    override fun onRewardedVideoStarted(info: MaxAd) {
        val revenue = info.revenue
        val networkName = info.networkName.orEmpty()
        val trackable = sceneHolder.trackable as WidgetTrackable
        val context = activity
        // The flag is set before any logging or tracking runs.
        RewardAdHelper.coroutineScope.setValue(true)
        Logger.log(null) { "onRewardVideoStart" }
        Logger.log(null, RewardVideoStartLog(revenue))
        context.findTrackContext()?.let {
            DimenUtils.trackEvent(
                "video_ad_start",
                it,
                TrackClickAction(trackable, 1)
            )
        }
        EventMaps.logAdView("reward")
        EventMaps.logAdRevenue(revenue, networkName)
        // The same revenue and network name also go to a generic ad_revenue event tagged "reward".
        CommonExt.trackEvent(2, "ad_revenue", TrackValueAction(revenue, networkName, "reward"))
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {
        Logger.log(null) { "onRewardVideoPlayFinish" }
    }
}
