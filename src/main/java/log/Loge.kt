package log

import android.util.Log

/** Logs the message that [message] gives at error level. */
fun loge(message: () -> Any?) {
    Log.e("Box", message().toString())
}
