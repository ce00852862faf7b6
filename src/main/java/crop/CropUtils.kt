package crop

import java.io.File

/**
 * Process helpers for the log tree: the current process name, read once from /proc/self/cmdline
 * (for systems before Application.getProcessName()).
 */
object CropUtils {
    @JvmField
    val processNameLazy: Lazy<String> = lazy {
        try {
            File("/proc/self/cmdline").readText().trimEnd('\u0000').substringBefore('\u0000')
        } catch (e: Exception) {
            ""
        }
    }
}
