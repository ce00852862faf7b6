package util

import android.app.Application
import android.os.Build
import java.io.File

/** Facts about the running process (the measurement error log compares it with the app's process name). */
object ProcessUtils {
    /**
     * The name of the running process: Application.getProcessName() from API 28, else the
     * command line the kernel reports for this process; null when neither can be read.
     */
    @JvmStatic
    fun getCurrentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        return runCatching {
            File("/proc/self/cmdline").readText().trim { it <= ' ' || it == '\u0000' }.ifEmpty { null }
        }.getOrNull()
    }
}
