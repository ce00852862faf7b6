package app.ui.material

import app.widget.content.AudioBuilder
import io.belvinor.android.box.ui.material.MaterialAggregateLandingActivity
import page.PageBuilder

// Kind 0 installs a kind-1 instance on the page builder; any other kind passes the intent's "id" to the builder.
class ActivityIntentLambda(
    val activity: MaterialAggregateLandingActivity,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * The cast depends on kind: kind 0 requires a PageBuilder and any other kind an AudioBuilder,
     * else a ClassCastException is thrown.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val pageBuilder = o as PageBuilder
                pageBuilder.idProvider = ActivityIntentLambda(activity, 1)
            }

            else -> {
                val audioBuilder = o as AudioBuilder
                // A missing "id" extra becomes an empty string rather than null.
                audioBuilder.setId(activity.intent.getStringExtra("id") ?: "")
            }
        }
    }
}
