package session

import app.explore3.ImageHelper
import app.sentry.AppContextHolder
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
        ImageHelper.updateCacheSizes(context.cacheDir)
        ImageHelper.updateCacheSizes(context.externalCacheDir)
        return Unit
    }
}
