package debug

import android.content.Intent
import app.sentry.AppContextHolder

/**
 * Takes the share intent utils.ShareRequests built and starts it (reading of the measurement
 * adapter's audio-share case: the request's result is handed here); [kind] is the call site's index.
 */
class ShareResultHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val intent = result as Intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContextHolder.context.startActivity(intent)
        return Unit
    }
}
