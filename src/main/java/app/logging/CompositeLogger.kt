/*
 * Fans each log call out to every registered logger, and forwards putExtra, uploadPending and
 * flush only to registered loggers that also implement LogSink.
 */
package app.logging

object CompositeLogger : AbstractLogger(), LogSink {
    /**
     * Loggers receive calls in list order, and the same message lambda goes to each, so each may
     * evaluate it again.
     */
    val loggers = mutableListOf<AbstractLogger>()

    /** The logger itself, for callers that fetch it as an instance. */
    val instance: CompositeLogger
        get() = this

    override fun putExtra(key: String, value: String) {
        loggers.filterIsInstance<LogSink>().forEach { it.putExtra(key, value) }
    }

    override fun uploadPending() {
        loggers.filterIsInstance<LogSink>().forEach { it.uploadPending() }
    }

    override fun println(priority: Int, tag: String, throwable: Throwable?, message: () -> Any?) {
        loggers.forEach { it.println(priority, tag, throwable, message) }
    }

    override fun flush() {
        loggers.filterIsInstance<LogSink>().forEach { it.flush() }
    }
}
