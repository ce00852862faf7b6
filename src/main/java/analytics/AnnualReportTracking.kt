package analytics

import analytics.events.EventReporter
import app.widget.content.ConfigSetter
import tracking.DimenUtils

/**
 * Reports that an annual summary was generated (AnnualReportBuilder): the event named after this
 * function, with no page, like trackNotificationCreate; its content carries the summary's figures
 * under the names the builder gives them: the yearly foreground hours, the busiest hour and the
 * most used app's name.
 */
fun trackCreateAnnualReport(totalTime: String, bestTimeHour: String, topName: String?) {
    DimenUtils.trackWithDefaults(2, "create_annual_report") { reporter ->
        (reporter as EventReporter).contentBuilder = { builder ->
            val content = builder as ConfigSetter
            content.putExtra("total_time", totalTime)
            content.putExtra("best_time_hour", bestTimeHour)
            content.putExtra("top_name", topName.orEmpty())
        }
    }
}
