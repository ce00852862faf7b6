/*
 * Turns AppsFlyer deep link results into a call on HomeActivity. As a FlowCollector it receives
 * each result from the shared flow and branches on its status. Only FOUND passes the deep link
 * value to the activity, on the main dispatcher; every other status is just logged.
 */
package app.home

import app.util2.ResourceHelper
import com.appsflyer.deeplink.DeepLinkResult
import io.belvinor.android.box.main.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class DeepLinkResultHandler(private val activity: HomeActivity) : FlowCollector<DeepLinkResult> {

    /**
     * Results are handled one at a time; the collector suspends until handling, including the
     * switch to the main dispatcher, finishes.
     */
    override suspend fun emit(value: DeepLinkResult) {
        handleDeepLink(value)
    }

    suspend fun handleDeepLink(result: DeepLinkResult) {
        ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") {
            "Deep Link onDeepLinking: result=$result, status=${result.status}"
        }
        when (result.status) {
            DeepLinkResult.Status.FOUND -> handleFound(result)
            DeepLinkResult.Status.NOT_FOUND -> {
                ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "DeepLinkResult Status NOT_FOUND" }
            }
            else -> {
                val error = result.error
                ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") {
                    "DeepLinkResult Status ERROR: $error"
                }
            }
        }
    }

    private suspend fun handleFound(result: DeepLinkResult) {
        ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") {
            "DeepLinkResult Status Found"
        }
        val deepLink = result.deepLink
        // Only the logging of the deep link's string form is guarded here; if building that string
        // throws, handling stops before the activity is called.
        try {
            ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") {
                "DeepLink DeepLink data: ${deepLink?.toString()}"
            }
        } catch (e: Exception) {
            ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") {
                "DeepLink Data extraction error"
            }
            return
        }

        // A null deep link lands in the direct branch, because comparing null with true gives
        // false.
        if (deepLink?.isDeferred == true) {
            ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "DeepLink is deferred" }
        } else {
            ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "DeepLink is direct (non-deferred)" }
        }

        try {
            val deepLinkValue = deepLink?.deepLinkValue
            // The activity call runs on the main dispatcher; a null value is passed on as it is.
            withContext(Dispatchers.Main) {
                activity.handleDeepLinkValue(deepLinkValue)
            }
            // Logged only after the activity call returns; an exception from that call skips this
            // and goes to the catch below.
            ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") {
                "DeepLink Link: ${deepLinkValue?.let { "deeplink_value=$it" } ?: "unavailable"}"
            }
        } catch (e: Exception) {
            ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") {
                "DeepLink DeepLink value processing error: ${e.message}"
            }
        }
    }
}
