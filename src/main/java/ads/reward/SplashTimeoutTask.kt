package ads.reward

import analytics.Analytics
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.main.SplashActivity
import kotlinx.coroutines.withTimeoutOrNull
import log.LogUtil

// Moves on from the splash screen if the ad gives no result within 15 seconds.
suspend fun SplashTimeoutTask() {
    val result = withTimeoutOrNull(15_000) {
        suspendFetchCoroutine<Boolean> {}
    }
    // Null only when the block did not finish within 15 seconds.
    if (result == null) {
        // Acts only while the splash activity is still current, so a later screen is not moved on.
        if (SplashAdStorage.activityRef?.get() != null && AppLifecycle.currentActivity() is SplashActivity) {
            LogUtil.e(null) { "Splash ad timeout" }
            Analytics.track(6, "splash_ad_timeout", null)

            SplashAdStorage.configProvider.invoke()
        }
    }
}
