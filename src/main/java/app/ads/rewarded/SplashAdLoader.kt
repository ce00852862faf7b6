/*
 * Holds one MaxAppOpenAd, created in init and recreated by loadAd when it has been cleared.
 * Loading is deferred by setting pendingLoad while the AppLovin SDK is not yet initialized. showAd
 * displays a ready ad, or otherwise falls back to loadAd.
 */
package app.ads.rewarded

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.content.Context
import ads.reward.SplashErrorHandler
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk

class SplashAdLoader(
    context: Application,
    splashAdListener: SplashErrorHandler
) {
    val context: Context = context
    var appOpenAd: MaxAppOpenAd? = null
    var pendingLoad = false

    /**
     * False when no ad object exists.
     */
    val isReady: Boolean
        get() = appOpenAd?.isReady == true

    init {
        appOpenAd = MaxAppOpenAd("YOUR_AD_UNIT_ID", context).apply {
            setListener(SplashAdListener(this@SplashAdLoader))
        }
    }

    fun loadAd() {
        // appOpenAd is a public var, so it may have been set to null since init.
        if (appOpenAd == null) {
            appOpenAd = MaxAppOpenAd("YOUR_AD_UNIT_ID", context).apply {
                setListener(SplashAdListener(this@SplashAdLoader))
            }
        }
        if (!AppLovinSdk.getInstance(context).isInitialized) {
            // Nothing in this class retries the load; the flag is left for a caller to check.
            pendingLoad = true
            return
        }
        pendingLoad = false
        appOpenAd?.loadAd()
    }

    /** Shows the loaded app-open ad full screen; without a loaded ad a new load is started. */
    fun showAd(activity: Activity, adContainer: ViewGroup) {
        val ad = appOpenAd
        if (ad != null && ad.isReady) ad.showAd() else loadAd()
    }
}
