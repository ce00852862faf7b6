/*
 * Handles a failed splash ad by setting the error flag to false, sending the code and message to
 * analytics and the log, then letting the current activity finish once the splash has been up 3
 * seconds.
 */
package ads.reward

import ads.reward.AppOpenAdManager as SplashAdStorage
import analytics.actions.AnalyticsEvents as Analytics
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.util.Log
import logging.Logger

object SplashErrorHandler {

    fun showError(code: String, message: String) {
        SplashAdStorage.showSplashAdError.value = false
        Analytics.track(2, "splash_ad_error") {
            mapOf("code" to code, "message" to message)
        }

        Logger.log(Log.ERROR, null) { message }

        // Keep the splash screen up for at least 3 seconds in total before moving on.
        val delay = (System.currentTimeMillis() - SplashAdStorage.lastSplashAdTime).let {
            // Example: 1200 ms since lastSplashAdTime gives an 1800 ms wait, and anything past
            // 3000 ms gives none.
            if (it > 3000L) 0L
            else 3000L - it
        }

        (SplashAdStorage.activityRef?.get() as? AppCompatActivity)?.lifecycleScope?.launch {
            delay(delay)
            // This is set only for a referenced AppCompatActivity, and the lifecycle scope cancels
            // the wait if that activity is destroyed first.
            SplashAdStorage.canFinishCurrentActivity = true
        }
    }
}
