package config

/**
 * Logging switch. When set, HTTP requests are logged (capture and logging interceptors) even in a
 * non-debuggable build; ExploreActionHandler reads it beside ScreenMetrics.isDebuggable().
 */
object LogConfig {
    @JvmField
    var ENABLED: Boolean = false
}
