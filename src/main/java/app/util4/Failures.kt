package app.util4

/** runCatching's failure branch as the decompiled callers spell it: the throwable as a failed Result. */
fun wrapFailure(exception: Throwable): Result<Nothing> = Result.failure(exception)
