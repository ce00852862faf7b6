package app.web

import android.util.Log

/** The log tag of the web page (WebFragment). */
internal const val TAG = "WebFragment"

/** Writes [message] to the debug log under [tag] (the web page logs its script injection results so). */
internal fun printLog(tag: String, message: String) {
    Log.d(tag, message)
}
