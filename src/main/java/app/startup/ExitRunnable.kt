package app.startup

import android.os.Process

/**
 * Ends the app's process. SignatureChecker posts it, 3 s later, for each signing certificate that
 * is not the app's own.
 */
object ExitRunnable : Runnable {
    override fun run() {
        Process.killProcess(Process.myPid())
    }
}
