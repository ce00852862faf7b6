package app.router

import android.net.Uri

/**
 * One path rule of a deep-link handler: the path pattern and the interceptor (an activity start or
 * an action) that the configurers install for it with [setInterceptor].
 */
class PathHandler(path: String) {
    val pathUri: Uri = Uri.parse(path)

    var interceptor: Any? = null
        private set

    fun setInterceptor(interceptor: Any) {
        this.interceptor = interceptor
    }
}
