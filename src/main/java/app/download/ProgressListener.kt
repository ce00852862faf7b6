package app.download

/**
 * The made-up name app/coroutine4/ApkDownloader.kt casts its progress callback to: Kotlin's
 * function type taking the downloaded percent.
 */
typealias ProgressListener = (Int) -> Unit
