package app.theme2

import app.desktop.viewmodel.SimpleViewModelFactory
import app.sentry.LazyServices

/**
 * One merged no-argument function shared by several call sites; kind picks what invoke returns:
 * the theme list's view model factory (2), the billing manager behind HybridMethodHandler.factory
 * (18, 19), log messages for the location, sync and lyric paths (4, 12, 13, 21), and the download
 * start callback (10), which does nothing.
 */
class ValueFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> SimpleViewModelFactory()
        4 -> "no location available, requesting a new one"
        12 -> "task succeeded, saving the time"
        13 -> "task failed"
        18, 19 -> LazyServices.firstServiceLazy.value
        21 -> "lyric position jumped, rebinding the track"
        else -> Unit
    }
}
