package http

import net.RequestHeaders
import net.RequestParams
import okhttp3.OkHttpClient

/**
 * The settings an api client's config is assembled from (HttpClientProvider.createConfig): the
 * base url, the OkHttp builder the auth, dns, sign and debug steps add to, the headers and params
 * every request starts with, the token holder, the result callback and the per-request headers
 * hook. (http/NetworkConfig.java is another version of this holder.)
 */
class AccountCenter {
    var url: String? = null
    val okBuilder = OkHttpClient.Builder()
    var callback = RequestHeaders()
    var lambda = RequestParams()
    val timeoutMillis: Long = 10000
    var interceptor: Any? = null
    var responseHandler: Any? = null
    var headersFunc: ((RequestHeaders, RequestParams) -> Any?)? = null

    /** The token holder that the authenticator and its interceptor share. */
    var adOwner: Any?
        get() = interceptor
        set(value) { interceptor = value }
}
