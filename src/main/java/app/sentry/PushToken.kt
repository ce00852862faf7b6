/*
 * Pairs a push vendor name with its registration id as an immutable value.
 */
package app.sentry

data class PushToken(
    val vendor: String,
    val regId: String,
)
