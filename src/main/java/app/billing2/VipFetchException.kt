/*
 * Runtime exception carrying an ErrorReason, whose string form is embedded in the message.
 */
package app.billing2

class VipFetchException(
    val reason: ErrorReason,
) : RuntimeException("fetch vip failure: $reason")
