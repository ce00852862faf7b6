package errors

/** Logs a caught [error] at error level, with its stack trace; the caller carries on. */
fun logError(error: Throwable) = error.handleFailure()
