/*
 * Writes each log message to logcat with the current thread name and the calling method's file and
 * line appended. When enabled is false, the message lambda is never run. Warnings, errors and
 * asserts go through SentryLogcatAdapter instead of Log.
 */
package logging

import android.util.Log
import app.logging.AbstractLogger
import app.logging.CharGenerator
import app.logging.CompositeLogger
import app.logging.DateUtils
import io.sentry.android.core.SentryLogcatAdapter

class StackTraceLogTree(val enabled: Boolean) : AbstractLogger() {

    private val ignoredClassNames = listOf(
        StackTraceLogTree::class.java.canonicalName,
        CharGenerator::class.java.canonicalName,
        AbstractLogger::class.java.canonicalName,
        CompositeLogger::class.java.canonicalName,
        DateUtils::class.java.canonicalName
    )
    /**
     * Adds the Kt-suffixed file classes, so frames from top-level functions in those files are
     * skipped too.
     */
    private val ignoredClassNamesWithSuffix = ignoredClassNames.map { it + "Kt" } + ignoredClassNames

    override fun println(priority: Int, tag: String, t: Throwable?, message: () -> Any?) {
        if (enabled) {
            val msg = StringBuilder().apply {
                append(message() ?: "")
                val threadName = " " + Thread.currentThread().name
                append(threadName)

                // Skip the logging frames to reach the caller's frame
                val stack = Thread.currentThread().stackTrace
                // The scan starts at index 6 and moves on while the frame's class name ends with
                // any ignored name. The first other frame is reported, e.g. " ->
                // onCreate(MainActivity.kt:42)".
                var i = 6
                while (ignoredClassNamesWithSuffix.any {
                        stack[i].className.endsWith(it)
                    }) i++

                val stackTraceElement = stack[i]
                val pos = " -> ${stackTraceElement.methodName}(${stackTraceElement.fileName}:${stackTraceElement.lineNumber})"
                append(pos)
            }.toString()
            // Priorities outside VERBOSE through ASSERT log nothing. t is passed only for WARN and
            // ERROR.
            when (priority) {
                Log.VERBOSE -> Log.v(tag, msg)
                Log.DEBUG -> Log.d(tag, msg)
                Log.INFO -> Log.i(tag, msg)
                Log.WARN -> SentryLogcatAdapter.w(tag, msg, t)
                Log.ERROR -> SentryLogcatAdapter.e(tag, msg, t)
                Log.ASSERT -> SentryLogcatAdapter.wtf(tag, msg)
            }
        }
    }
}
