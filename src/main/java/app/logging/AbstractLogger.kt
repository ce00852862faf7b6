/*
 * Leveled logging helpers that all route through the abstract println, passing the message as an
 * unevaluated lambda so each subclass decides whether to build it.
 */
package app.logging

import android.util.Log

abstract class AbstractLogger {
    /**
     * Per-thread, so a tag set on one thread never affects calls made on another.
     */
    private val tagHolder = ThreadLocal<String>()

    fun setTag(tag: String) {
        tagHolder.set(tag)
    }

    fun debug(func: () -> Any?) {
        println(Log.DEBUG, takeTag(), null, func)
    }

    fun error(message: String? = null, throwable: Throwable? = null) {
        error(throwable) { message as Any? }
    }

    fun error(throwable: Throwable?, func: () -> Any?) {
        println(Log.ERROR, takeTag(), throwable, func)
    }

    fun info(func: () -> Any?) {
        println(Log.INFO, takeTag(), null, func)
    }

    fun warn(throwable: Throwable?, func: () -> Any?) {
        println(Log.WARN, takeTag(), throwable, func)
    }

    abstract fun println(priority: Int, tag: String, throwable: Throwable?, message: () -> Any?)

    // The tag applies to the next log call only
    fun takeTag(): String {
        val tag = tagHolder.get()
        if (tag != null) {
            tagHolder.remove()
        }
        // With no pending tag, for example on the second call after a single setTag, the default
        // tag is used.
        return tag ?: "IfLog"
    }
}
