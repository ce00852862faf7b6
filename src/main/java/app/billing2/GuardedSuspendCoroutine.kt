package app.billing2

class GuardedSuspendCoroutine {
    suspend fun run() {
        // Any failure is ignored.
        runCatching {
            dispatcher.measureCatalogLoad()
        }
    }
}
