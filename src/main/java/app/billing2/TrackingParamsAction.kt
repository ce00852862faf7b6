/*
 * Writes three values onto a header builder in two stages. The values are the GMS version, the
 * Play version and a product-details flag. The role-0 copy passes on the same three values it was
 * built with, so the values captured at the first construction are the ones written.
 */
package app.billing2

import analytics.events.EventReporter
import app.widget.content.ConfigSetter as HeaderBuilder

/**
 * Role 0 installs a role-1 copy of this action as the reporter's content builder;
 * any other role adds the tracking parameters.
 */
class TrackingParamsAction(
    private val gmsVersion: String,
    private val playVersion: String,
    private val supportsProductDetails: Boolean,
    private val role: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (role) {
            0 -> {
                // The casts are non-nullable, so a null or wrongly typed argument for the role
                // throws ClassCastException or NullPointerException.
                val reporter = it as EventReporter
                reporter.contentBuilder = TrackingParamsAction(
                    gmsVersion,
                    playVersion,
                    supportsProductDetails,
                    1
                )
            }
            else -> {
                val headers = it as HeaderBuilder
                headers.putExtra("gms", gmsVersion)
                headers.putExtra("play", playVersion)
                // The Boolean is written as the text "true" or "false".
                headers.putExtra("supportProductDetails", supportsProductDetails.toString())
            }
        }
    }
}
