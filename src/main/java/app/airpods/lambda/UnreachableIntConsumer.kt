package app.airpods.lambda

/**
 * The made-up name the non-zero kind of app/coroutine4/ApkDownloader.kt casts its progress
 * callback to: Kotlin's function type taking the downloaded percent.
 */
typealias UnreachableIntConsumer = (Int) -> Unit
