package app.explore3

/**
 * One app's foreground use over the report year: AnnualReportBuilder sums the usage-stats rows of a
 * package into totalTime (milliseconds); the annual card reads it back as duration.
 */
data class AppUsage(val packageName: String, val name: String, var totalTime: Long) {
    val duration: Long get() = totalTime
}
