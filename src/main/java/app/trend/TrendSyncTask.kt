/*
 * Fetches trend data for target with an HTTP GET and stores it as JSON under a per-target
 * preference key. It then refreshes the "trend" widgets and returns true; a failed or null result
 * returns false.
 */
package app.trend

import app.explore3.AppPrefs
import app.widget9.WidgetManager
import auth.HttpFacade
import json.JsonUtils
import io.belvinor.android.box.data.TrendResponse
import network.await
import kotlin.coroutines.cancellation.CancellationException

suspend fun TrendSyncTask(target: String): Boolean {
    // Cancellation is rethrown so that the caller's coroutine still cancels; every other error
    // becomes null.
    val result = runCatching { 
        HttpFacade.getRequest(System.getProperty("trend.url", "https://service.example/") + target, TrendResponse::class)
        .execute()
        .await(1)
 
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()

    if (result != null) {
        AppPrefs.putPref("key_widget_trend_data_$target", JsonUtils.toJson(result))
        WidgetManager.refreshWidgetsOfType("trend")
        return true
    }
    return false
}
