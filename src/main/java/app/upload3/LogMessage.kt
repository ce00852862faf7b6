/*
 * Fixed messages. Invoking an instance returns the text for its kind, and any kind above 1 gives
 * the crash text.
 */
package app.upload3

class LogMessage private constructor(private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "Failed to delete old logs"
        1 -> "upload log failed"
        else -> "App Crash!"
    }

    companion object {
        val DELETE_FAILED_MESSAGE = LogMessage(0)
        val UPLOAD_FAILED_MESSAGE = LogMessage(1)
        val CRASH_MESSAGE = LogMessage(2)
    }
}
