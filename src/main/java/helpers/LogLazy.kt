package helpers

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Debug log whose message is built by [message] only when the line is written; [tag] null uses
 * the app's default tag.
 */
fun logLazy(tag: String?, message: () -> Any?) {
    Log.d(tag ?: "Box", message().toString())
}

/** Runs [block] on the main thread: at once when called there, otherwise posted to its looper. */
fun executeOnMain(block: () -> Any?) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post { block() }
    }
}
