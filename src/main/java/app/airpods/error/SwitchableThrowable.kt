package app.airpods.error

/**
 * The cause app/coroutine4/ApkDownloader.kt wraps in DownloadFailedException(7, ...) when the
 * download response has no body: the response's [message]; [kind] is the second value the caller
 * passes (0).
 */
class SwitchableThrowable(message: String, val kind: Int) : Exception(message)
