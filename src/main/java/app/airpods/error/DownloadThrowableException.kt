package app.airpods.error

/** Any other error that ended a download, passed on as its [cause]. */
class DownloadThrowableException(cause: Throwable) : Exception(cause)
