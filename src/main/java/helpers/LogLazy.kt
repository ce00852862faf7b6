package helpers

import android.os.Handler
import android.os.Looper

/** Debug log whose message is built by [message]; [tag] null uses the app's default tag. */
fun logLazy(tag: String?, message: () -> Any?) = ResourceHelper.debugLog(tag, message)

/** Runs [block] on the main thread: at once when called there, otherwise posted to its looper. */
fun executeOnMain(block: () -> Any?) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post { block() }
    }
}
