package billing

/**
 * Result of one upload request (the Qiniu-style uploader in app/upload*, app/billing): the HTTP
 * status code (or a negative local error code), the server's request id and an error message.
 * Java callers read the status as statusCode, code or responseCode.
 */
class BillingResponse(
    @JvmField val statusCode: Int,
    @JvmField val reqId: String?,
    @JvmField val message: String?,
) {
    @JvmField
    val code: Int = statusCode

    @JvmField
    val responseCode: Int = statusCode

    /** A 200 answer that carries the server's request id. */
    val isOK: Boolean
        get() = statusCode == 200 && message == null && reqId != null

    /** Chunk checks read the success flag as isCurrent / isDeduplicable(). */
    val isCurrent: Boolean
        get() = isOK

    fun isDeduplicable(): Boolean = isOK

    /**
     * Worth sending again: a server error (5xx) or a network failure (negative code), but not the
     * local errors the uploader creates itself (-4 bad request/host, -5 invalid token, -7 file data).
     */
    fun isRetryable(): Boolean =
        statusCode in 500..599 || (statusCode < 0 && statusCode != -4 && statusCode != -5 && statusCode != -7)

    /** RequestState resends to another host only for such a failure. */
    val isValid: Boolean
        get() = isRetryable()

    companion object {
        @JvmStatic
        fun create(code: Int, message: String?): BillingResponse = BillingResponse(code, null, message)

        @JvmStatic
        fun errorResult(code: Int, message: String?): BillingResponse = create(code, message)
    }
}
