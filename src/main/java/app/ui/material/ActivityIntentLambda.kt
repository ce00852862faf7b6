package app.ui.material

import app.widget.content.AudioBuilder
import io.belvinor.android.box.ui.material.MaterialAggregateLandingActivity
import analytics.events.EventReporter

// Kind 0 installs a kind-1 instance on the page builder; any other kind passes the intent's "id" to the builder.
class ActivityIntentLambda(
    val activity: MaterialAggregateLandingActivity,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * The cast depends on kind: kind 0 requires an EventReporter and any other kind an AudioBuilder,
     * else a ClassCastException is thrown.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val reporter = o as EventReporter
                reporter.pageBuilder = ActivityIntentLambda(activity, 1)
            }

            else -> {
                val audioBuilder = o as AudioBuilder
                // A missing "id" extra becomes an empty string rather than null.
                audioBuilder.setUrl(activity.intent.getStringExtra("id") ?: "")
            }
        }
    }
}
