package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.explore3.AppPrefs
import quota.QuotaExceededException
import tracking.EventTracker
import java.util.Calendar
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp Interceptor that enforces a 300MB daily traffic limit for non-Wi-Fi
 * connections (mobile data, unknown networks).
 *
 * - Tracks cumulative bytes transmitted (request body) and received (response body),
 *   resetting the counter at the start of each calendar day.
 * - Requests whose URL contains one of the whitelisted paths are not counted.
 * - When the daily usage exceeds 300MB after counting a request or response body,
 *   the event is reported and [QuotaExceededException] is thrown.
 * - When the device is on Wi-Fi (NetworkCapabilities.TRANSPORT_WIFI), the interceptor
 *   is a no-op — it simply passes the request through without any limit checks.
 */
class TrafficLimitInterceptor(
    private val context: Context,
) : Interceptor {

    companion object {
        /**
         * Each entry is matched as a substring anywhere in the full URL string, including host and
         * query.
         */
        val whitelistPaths = listOf("v1/users", "/v1/auth",
            "/v1/explore",
            "/v1/popups/list",
        )
        /** Maximum allowed traffic per day on non-Wi-Fi connections: 300 MB. */
        private const val DAILY_LIMIT_BYTES = 300 * 1024 * 1024

        /** Daily usage persisted across process restarts via AppPrefs. */
        val dailyUsageBytes get() = AppPrefs.trafficLimiterDailyUsage.toLong()


        fun resetDailyUsageIfNeeded() {
            // Only the day of the year is compared with the stored day. A reset happens whenever
            // the two differ.
            val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

            if (currentDay != AppPrefs.trafficLimiterLastResetDay) {
                AppPrefs.trafficLimiterDailyUsage = 0L
                AppPrefs.trafficLimiterLastResetDay = currentDay
            }
        }
    }

    init {
        // A counter left over from an earlier day is cleared as soon as an interceptor is created.
        resetDailyUsageIfNeeded()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Check if device is on Wi-Fi — if so, skip limit checks and pass through.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val activeNetwork = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        // With no active network, the capabilities are null, and the request is treated as
        // non-Wi-Fi.
        val isWifi = activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

        if (isWifi) {
            return chain.proceed(chain.request())
        }

        // Whitelisted paths bypass the limit.
        if (chain.request().url.toString().let { u ->
            whitelistPaths.any { p->
                u.contains(p) }
        }){
            return chain.proceed(chain.request())
        }
        // Non-Wi-Fi connection — apply daily traffic limit.
        resetDailyUsageIfNeeded()

        val request = chain.request()

        // Count bytes for the request body (transmit).
        request.body?.let { body ->
            val contentLength = body.contentLength()
            // The bytes are stored before the check, so a request that crosses the limit is still
            // counted. That count stays saved even though the request is then refused.
            AppPrefs.trafficLimiterDailyUsage = dailyUsageBytes + contentLength
            // The check is strictly greater than the limit, so usage of exactly 300 MB is still
            // allowed.
            if (dailyUsageBytes > DAILY_LIMIT_BYTES) {
                EventTracker.track("network_abnormal_traffic_usage")
                throw QuotaExceededException()
            }
        }

        // Proceed with the real request.
        val response = chain.proceed(request)

        // Count bytes for the response body (receive).
        response.body?.let { respBody ->
            // A body of unknown length (-1, chunked or streamed) is read into its buffer first, so
            // its real size is counted; the caller still reads it from there.
            val contentLength = respBody.contentLength().takeIf { it != -1L }
                ?: respBody.source().run { request(Long.MAX_VALUE); buffer.size }
            // By this point the response has already been received. Throwing here keeps it from
            // the caller, so it is closed first, but its bytes stay counted.
            AppPrefs.trafficLimiterDailyUsage = dailyUsageBytes + contentLength
            if (dailyUsageBytes > DAILY_LIMIT_BYTES) {
                EventTracker.track("network_abnormal_traffic_usage")
                response.close()
                throw QuotaExceededException()
            }
        }

        return response
    }
}
