/*
 * Creates a new object each time it is invoked, chosen by the kind code. Kinds 0 and 2 give an
 * HttpCaptureInterceptor and 1 gives a NetworkPage. Any other kind gives a DebugNotifier on an
 * http channel.
 */
package app.http.interceptor

import app.http.ui.NetworkPage
import app.logging.CharGenerator
import debug.ui.DebugNotifier

class ServiceFactory(
    private val kind: Int,
) : Function0<Any> {
    override fun invoke() = when (kind) {
        0 -> HttpCaptureInterceptor()
        1 -> NetworkPage()
        2 -> HttpCaptureInterceptor()
        else -> DebugNotifier(CharGenerator.ctx).apply {
            channelInfo = Pair("http", "网络")
            notificationId = 233000
        }
    }

    companion object {
        val CAPTURE_INTERCEPTOR = ServiceFactory(0)
        val NETWORK_PAGE = ServiceFactory(1)
        val CAPTURE_INTERCEPTOR_ALT = ServiceFactory(2)
        val CONFIG_MODULE = ServiceFactory(3)
    }
}
