/*
 * Handles AppLovin MAX events for the splash ad and forwards them to analytics and to the shared
 * AppOpenAdManager state. When an ad loads, the manager's storage is marked complete. The ad is
 * shown only if the held activity and container are still alive, the splash screen is on top and
 * the loader is ready. When the ad is shown, the view, the revenue and the show time are recorded.
 * When it is hidden, the held references are cleared and the manager's configProvider is invoked.
 * Both failure callbacks pass the error code and a dash-joined message to SplashErrorHandler.
 */
package app.ads.rewarded

import ads.reward.AppOpenAdManager
import ads.reward.LogMessageSupplier
import ads.reward.SplashErrorHandler
import analytics.actions.TrackValueAction
import analytics.events.ActionHandler
import app.dispatch3.ProductTrackAction
import app.explore3.AppPrefs
import app.home.EventMaps
import app.lifecycle.LifecycleLogger
import app.page.AdLogMessageSupplier
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.main.SplashActivity
import logging.Logger
import tracking.EventTracker

class SplashAdListener(
    loader: SplashAdLoader
) : MaxAdListener{
    override fun onAdClicked(p0: MaxAd) {
        EventMaps.logAdClick("splash")
        EventTracker.track(2, "splash_ad_click", ActionHandler(7))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        SplashErrorHandler.showError(error.code.toString(),"${error.mediatedNetworkErrorCode}-----${error.message}")
    }

    override fun onAdDisplayed(info: MaxAd) {
        val placementKey: String = "splash"
        val networkName: String = info.networkName ?: ""
        val revenue = info.revenue
        AppOpenAdManager.storage.complete(true)
        Logger.log(null, LogMessageSupplier(0))
        EventMaps.logAdView(placementKey)
        EventMaps.logAdRevenue(revenue, networkName)
        EventTracker.track(2, "splash_ad_show", ProductTrackAction(networkName, 23))
        EventTracker.track(2, "ad_revenue", TrackValueAction(revenue, networkName, placementKey))

        // This is written only after a successful display, as wall-clock epoch milliseconds.
        AppPrefs.putPref("key_splash_ads_last_show_time", System.currentTimeMillis())
    }

    override fun onAdHidden(p0: MaxAd) {
        Logger.log(null, AdLogMessageSupplier(29))
        // The references are dropped before configProvider runs, so a later onAdLoaded finds no
        // activity and shows nothing.
        AppOpenAdManager.activityRef = null
        AppOpenAdManager.contextRef = null
        AppOpenAdManager.configProvider.invoke()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        SplashErrorHandler.showError(error.code.toString(),"${error.mediatedNetworkErrorCode}-----${error.message}----${error.waterfall}")
    }

    override fun onAdLoaded(p0: MaxAd) {
        AppOpenAdManager.storage.complete(true)
        val activity = AppOpenAdManager.activityRef?.get()
        val container = AppOpenAdManager.contextRef?.get()

        Logger.log(null, LifecycleLogger(activity, 2))

        // Only show the ad while the splash screen is still on top
        if (activity != null && AppLifecycle.getTopActivity() is SplashActivity) {
            if (container != null && AppOpenAdManager.splashAdLoader?.isReady == true) {
                AppOpenAdManager.showSplashAd(activity, container)
            } else {
                // This branch runs when the splash is on top but the container is gone or the
                // loader isn't ready, and it continues through configProvider without showing.
                EventTracker.track(6, "splash_ad_timeout", null)
                AppOpenAdManager.configProvider.invoke()
            }
        }
    }
}
