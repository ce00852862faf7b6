package app.upload3

import androidx.core.content.edit
import app.prefs.DimenUtils

/**
 * Records that the process crashed ("has_pre_crash" false), so the next start uploads the stored
 * logs, then hands the crash on to the handler that was installed before.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Written synchronously: the process is about to die.
        DimenUtils.sp?.edit(commit = true) { putBoolean("has_pre_crash", false) }
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
