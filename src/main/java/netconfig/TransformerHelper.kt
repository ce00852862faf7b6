package netconfig

import net.RequestHeaders
import net.RequestParams
import okhttp3.OkHttpClient

/**
 * The configuration an [http.ApiClient] hands to each of its requests: the headers and params every
 * request starts with, the endpoint that relative urls are resolved against, the OkHttp client, the
 * token holder, the result callback and a hook run on each request's headers and params.
 * The callers name the same fields differently, so each field also answers to its other names.
 */
class TransformerHelper {
    var globalHeaders = RequestHeaders()
    var globalParams = RequestParams()
    var endpoint: String = ""
    lateinit var okClient: OkHttpClient
    var interceptor: Any? = null
    var resultCallback: Any? = null
    var requestInit: ((RequestHeaders, RequestParams) -> Any?)? = null

    var callback: RequestHeaders
        get() = globalHeaders
        set(value) { globalHeaders = value }

    var lambda: RequestParams
        get() = globalParams
        set(value) { globalParams = value }

    var baseUrl: String
        get() = endpoint
        set(value) { endpoint = value }

    var tag: String
        get() = endpoint
        set(value) { endpoint = value }

    var client: OkHttpClient
        get() = okClient
        set(value) { okClient = value }

    var adOwner: Any?
        get() = interceptor
        set(value) { interceptor = value }

    var responseHandler: Any?
        get() = resultCallback
        set(value) { resultCallback = value }

    var retryPolicy: Any?
        get() = resultCallback
        set(value) { resultCallback = value }

    var headersFunc: ((RequestHeaders, RequestParams) -> Any?)?
        get() = requestInit
        set(value) { requestInit = value }

    var eventListener: ((RequestHeaders, RequestParams) -> Any?)?
        get() = requestInit
        set(value) { requestInit = value }
}
