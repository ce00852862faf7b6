/*
 * Sets up a movie-calendar web fragment in one of two steps, chosen by the mode it is given.
 * Binding setup is handed to the shared web callbacks. Argument setup configures the fragment and
 * picks its start URL. That URL comes from a JSON cache in preferences, and today's calendar entry
 * is fetched, cached and loaded only when the cache gives no link.
 */
package movie.calendar.widget

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import auth.HttpFacade
import app.viewbinding.WebViewBinding
import helper.ResourceHelper
import io.belvinor.android.box.data.MovieCalendarWidgetData
import io.belvinor.android.box.data.MovieCalendarResponse
import java.util.Calendar
import json.fromJson
import json.toJson
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import app.explore3.AppPrefs
import app.web.WebFragmentCallbacks

class MovieCalendarCallback(
        private val calendarFrag: MovieCalendarWebFragment,
        private val mode: Int
) : (Any) -> Unit {

    // mode 0 sets up the view binding, any other mode the arguments bundle
    override fun invoke(receiver: Any) {
        when (mode) {
            0 -> invoke(receiver as WebViewBinding)
            else -> invoke(receiver as Bundle)
        }
    }

    private fun invoke(binding: WebViewBinding) {
        WebFragmentCallbacks(calendarFrag, 0).invoke(binding)
    }

    private fun invoke(bundle: Bundle) {
        WebFragmentCallbacks(calendarFrag, 3).invoke(bundle)
        ResourceHelper.handle(null) { bundle }
        // A missing or unparsable cache is ignored, so cache stays null and the URL falls back to
        // empty.
        var cache: MovieCalendarWidgetData? = null
        try {
            val json = AppPrefs.getPref("", "key_widget_movie_calendar_data")
            cache = json.fromJson<MovieCalendarWidgetData>()
        } catch (_: Throwable) {
        }
        calendarFrag.initialUrl = cache?.data?.link ?: ""

        calendarFrag.apply { // 设置
            showToolbar = false
            screenRecording = false
            showFloatingButton = true
            // The injected script (the page's web_injection_code field, WebFragmentCallbacks 3).
            url = "movie.3ecd79eb.min.js"
            hasPermission = false
            showProgress = false
        }
        calendarFrag.lifecycleScope.launch {
            // A cached link skips the network request entirely.
            if (calendarFrag.initialUrl.isNotEmpty()) return@launch
            runCatching {
                val calendar = Calendar.getInstance()
                // Calendar.MONTH is zero-based, so January reads 0 and is sent as 1.
                val month = calendar[Calendar.MONTH] + 1
                val day = calendar[Calendar.DAY_OF_MONTH]
                HttpFacade.getRequest("/v1/movieCalendar/get", MovieCalendarResponse::class)
                        .addParam(month, "month")
                        .addParam(day, "day")
                        .dataObservable()
                        .firstOrError()
                        .await() as MovieCalendarResponse
            }.onSuccess { data ->
                AppPrefs.putPref("key_widget_movie_calendar_data",
                        MovieCalendarWidgetData(data).toJson())
                // A failed request is swallowed by runCatching, so the URL stays empty.
                calendarFrag.initialUrl = data.link ?: ""
                // The fetched link is loaded straight away instead of waiting for the next
                // loadData.
                calendarFrag.binding.webView.loadUrl(calendarFrag.initialUrl)
            }
        }
    }
}
