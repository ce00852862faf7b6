package app.logging2

import android.app.Application
import android.os.Build
import android.os.Process
import app.logging.AbstractLogger
import app.logging.MessageDecorator
import app.logging.TaggedLogger
import crop.CropUtils

class AppLogTree(
    private val delegate: TaggedLogger
) : AbstractLogger() {

    override fun println(
        priority: Int,
        tag: String,
        error: Throwable?,
        message: () -> Any?
    ) {
        // Prefixes every message with the current process name and pid
        val processName: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            CropUtils.processNameLazy.value
        }
        // The message lambda stays wrapped, so it is evaluated only if the delegate actually
        // prints.
        delegate.println(priority, tag, error, MessageDecorator(message, "$processName(${Process.myPid()})"))
    }

    /** Logs [message] at info level (the network code's one-argument log calls, e.g. the HTTPDNS start line). */
    fun log(message: () -> Any?) = info(message)
}
