package app.airpods.error

/**
 * A download that failed at a known step: [reason] tells which (the callers use 7 for an
 * unsuccessful response, 8 for a failed request and 9 for a failed write), [cause] what went wrong.
 */
class DownloadFailedException(val reason: Int, cause: Throwable?) : Exception(cause)
