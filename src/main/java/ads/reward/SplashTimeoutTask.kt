package ads.reward

import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.main.SplashActivity
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import tracking.EventTracker

// Moves on from the splash screen if the ad gives no result within 15 seconds.
suspend fun SplashTimeoutTask() {
    val result = withTimeoutOrNull(15_000) {
        AppOpenAdManager.storage.await()
    }
    // Null only when the block did not finish within 15 seconds.
    if (result == null) {
        // Acts only while the splash activity is still current, so a later screen is not moved on.
        if (AppOpenAdManager.activityRef?.get() != null && AppLifecycle.getTopActivity() is SplashActivity) {
            Logger.log(android.util.Log.ERROR, null) { "Splash ad timeout" }
            EventTracker.track(6, "splash_ad_timeout", null)

            AppOpenAdManager.configProvider.invoke()
        }
    }
}
