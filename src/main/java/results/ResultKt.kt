package results

import io.sentry.Sentry
import org.json.JSONObject

/** The analytics helpers that results.ResultKt's callers use beside kotlin.ResultKt. */
object ResultKt {

    /** The map as a JSON object (the event properties the analytics SDK takes). */
    @JvmStatic
    fun toJSONObject(map: Map<*, *>): JSONObject = JSONObject(map)

    /** Sends an error that was caught and handled to the crash reporter. */
    @JvmStatic
    fun reportError(throwable: Throwable) {
        Sentry.captureException(throwable)
    }
}
