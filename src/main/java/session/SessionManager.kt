package session

import app.sentry.AppContextHolder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.Callable

/**
 * R8-merged Callable; [kind] picks the body. The one kind built in the tree is 2: the Advanced
 * settings "clear cache" (language ActionDispatcher case 13 runs it on the background scheduler,
 * then blanks the cache-size row and toasts). Reading: it empties the folders that row measures
 * (ImageHelper.calculateCacheSize: cache and external cache).
 */
class SessionManager(private val kind: Int) : Callable<Any> {

    override fun call(): Any {
        val context = AppContextHolder.context
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        return Unit
    }

    companion object {
        /** AudioLoader observes the temp-file result here before dispatching to the UI: the main thread. */
        @JvmStatic
        fun scheduler(): Scheduler = AndroidSchedulers.mainThread()
    }
}
