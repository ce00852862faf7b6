package billing

import android.app.Activity
import ads.reward.RewardAdHelper
import analytics.events.WidgetTrackable
import app.ads.rewarded.RewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * The rewarded-ad loader [RewardAdHelper] keeps: it loads the MAX rewarded ad for the helper's ad
 * unit, with [RewardedAdListener] reporting its callbacks, and holds the page the reward is
 * tracked against while the ad shows.
 */
class PurchaseManager(val helper: RewardAdHelper) {
    /** The page the reward is tracked against; set just before the ad is shown. */
    var listener: WidgetTrackable? = null

    /** [listener], under the name the ad listener reads it by. */
    val trackable: WidgetTrackable?
        get() = listener

    /** The MAX rewarded ad, once [load] has asked for one. */
    var ad: MaxRewardedAd? = null

    fun isReady(): Boolean = ad?.isReady == true

    fun load(activity: Activity) {
        val rewardedAd = MaxRewardedAd.getInstance(helper.sdkKeyOne, activity)
        rewardedAd.setListener(RewardedAdListener(this, activity))
        ad = rewardedAd
        rewardedAd.loadAd()
    }
}
