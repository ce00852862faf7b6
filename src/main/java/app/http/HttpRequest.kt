/*
 * Base of the http requests: the constructor merges the config's global headers and params, runs
 * its initializer and resolves the url, and subclasses supply the method code, the body and the
 * okhttp Request. execute2 runs a call synchronously, maps the response to a RequestState by
 * status code through parseResponse, and reports it to the config's result callback.
 * dataObservable instead hands the work to CallSubscriber on the io scheduler and unwraps each
 * state with dataOf. The call field is set only by execute2, and cancel depends on that.
 */
package app.http

import app.coroutine.HttpMethodKind
import app.error.ErrorMessageException
import app.model3.RequestState
import auth.HttpFacade
import com.google.gson.Gson
import netconfig.TransformerHelper
import net.RequestHeaders
import net.RequestParams
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import quota.QuotaExceededException
import io.reactivex.Observable
import viewmodel.NucleicAcidViewModel
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader

/**
 * Base class of the http requests; the response body is parsed into [responseClass].
 */
abstract class HttpRequest(
    val config: TransformerHelper,
    url: String,
    @JvmField val responseClass: Class<*>
) : NucleicAcidViewModel {
    @JvmField val headers = RequestHeaders()
    val params = RequestParams()
    val okClient: OkHttpClient
    @JvmField var url: String
    val lock = Any()
    /**
     * Reading this before execute2 has run throws, which is why cancel reads it inside
     * runCatching.
     */
    lateinit var call: Call

    /**
     * @param body the request body, or null when there is none
     */
    abstract fun buildRequest(body: RequestBody?): Request
    abstract fun createBody(): RequestBody?

    /**
     * HTTP method: 1 HEAD, 2 GET, 3 POST, 4 PUT, 5 DELETE
     */
    abstract fun getMethod(): Int

    override fun cancel() {
        // Only execute2() sets call; without it there is nothing to cancel.
        if (runCatching { call }.getOrNull()?.isCanceled() == false) {
            call.cancel()
        }
    }

    fun addHeaders(headers: Map<String, String>) = apply {
        this.headers.getMap().putAll(headers)
    }

    fun addHeader(key: String, value: String) = apply {
        headers.getMap()[key] = value
    }

    fun addParams(params: Map<String, Any?>) = apply {
        this.params.urlParams.putAll(params)
    }

    fun addParam(value: Any?, key: String) = apply {
        params.urlParams[key] = value
    }

    fun param(value: Any?, key: String) = addParam(value, key)

    fun parseResponse(call: Call, response: Response, bytes: ByteArray?): RequestState {
        val code = response.code
        // 404 is checked before the 400..499 branch, so it is reported as "server error". A code
        // outside all branches, such as 302, ends as "network error".
        return if (code == 404 || code in 500..600) {
            buildErrorResult(call, response, bytes, "server error")
        } else if (code in 400..499) {
            buildErrorResult(call, response, bytes, "server exception")
        } else if (code == 204) {
            RequestState().apply {
                rawCall = call
                this.response = response
                body = null
                tag = null
            }
        } else if (code in 200..299) {
            val method = getMethod()
            // For methods that HttpMethodKind marks unsupported, a 2xx response is not parsed and
            // yields an empty state.
            if (HttpMethodKind.of(method) == HttpMethodKind.UNSUPPORTED) {
                return RequestState().apply {
                    rawCall = call
                    this.response = response
                    body = null
                    tag = null
                }
            }
            var data: Any? = null
            if (bytes != null) {
                try {
                    // String decodes the bytes with the platform default charset, ByteArray passes
                    // them through unchanged, and any other class is read as JSON by Gson.
                    data = when (responseClass) {
                        String::class.java -> String(bytes)
                        ByteArray::class.java -> bytes
                        else -> {
                            if (HttpFacade.gson == null) {
                                HttpFacade.gson = Gson()
                            }
                            HttpFacade.gson!!.fromJson(
                                InputStreamReader(ByteArrayInputStream(bytes)),
                                responseClass
                            )
                        }
                    }
                } catch (t: Exception) {
                    // A parse failure keeps the raw bytes and the exception but sets no tag.
                    return RequestState().apply {
                        rawCall = call
                        this.response = response
                        body = bytes
                        exception = t
                    }
                }
            }

            // data stays null when there are no bytes or Gson returns null (for an empty body, for
            // example), and both cases become "data deserialize error".
            data?.let {
                RequestState().apply {
                    rawCall = call
                    this.response = response
                    body = bytes
                    tag = data
                }
            } ?: buildErrorResult(call, response, bytes, "data deserialize error")
        } else {
            buildErrorResult(call, response, bytes, "network error")
        }
    }

    /**
     * 执行请求，返回结果对象
     * @return RequestState 请求状态对象
     */
    fun execute2(): RequestState {
        val request = buildRequest(null)
        // The call is stored before executing so that cancel() can reach it while it runs.
        this.call = okClient.newCall(request)
        val resultState = try {
            val response = call.execute()
            parseResponse(call, response, response.body?.bytes())
        } catch (e: IOException) {
            val call1 = call
            RequestState().apply {
                rawCall = call1
                this.response = null
                body = null
                exception = QuotaExceededException(e)
            }
        }
        // The callback receives every state this method returns, failed or not.
        val callback = config.resultCallback as ((RequestState) -> Any?)?
        callback?.invoke(resultState)
        return resultState
    }

    /**
     * Observable of the request result, sent on the io scheduler; methods that
     * must not use it get an error observable.
     */
    fun dataObservable(): Observable<Any> {
        val httpMethodKind = HttpMethodKind.of(getMethod())

        return if (httpMethodKind == HttpMethodKind.UNSUPPORTED) {
            // Turns the method code into a name for the error message, e.g. 4 gives "PUT ...
            // should not call this api".
            val method = when (getMethod()) {
                1 -> "HEAD"
                2 -> "GET"
                3 -> "POST"
                4 -> "PUT"
                5 -> "DELETE"
                else -> "null"
            }

            Observable.error(
                QuotaExceededException(
                    "$method should not call this api",
                )
            )
        } else {
            // Each state is unwrapped, so a failed request becomes an error in the stream.
            Observable.create(CallSubscriber(this, 0))
                .map { state -> dataOf(state) }
        }
    }

    /**
     * The parsed data of a finished request: a failed request throws its error, a 204 without a
     * body gives Unit, any other request without data fails with a "data is null" error.
     */
    fun dataOf(state: RequestState): Any {
        // The exception is checked first, so a state holding both an exception and a tag always
        // throws.
        state.exception?.let { throw it }
        state.tag?.let { return it }
        if (state.response?.code == 204) return Unit
        throw ErrorMessageException("data is null\nurl: " + url)
    }

    // The names the callers use for the result observable.
    fun build() = dataObservable()
    fun toObservable() = dataObservable()
    fun observe() = dataObservable()
    fun fetch() = dataObservable()
    fun asSingle() = dataObservable()
    fun execute() = dataObservable()
    fun call() = dataObservable()
    fun toRequest() = dataObservable()
    fun buildRequest() = dataObservable()
    fun asObservable() = dataObservable()
    fun toStream() = dataObservable()
    fun send() = dataObservable()
    /**
     * Only the first emitted item is taken; an empty stream fails.
     */
    fun firstOrError() = dataObservable().firstOrError()

    companion object {
        private fun buildErrorResult(
            call: Call,
            response: Response,
            bytes: ByteArray?,
            tag: String
        ): RequestState {
            // Uses the call's own request url, e.g. tag "server error" with code 503 gives "server
            // error, code: 503" followed by a new line and that url.
            val exception = ErrorMessageException(
                StringBuilder()
                    .append(tag)
                    .append(", code: ")
                    .append(response.code)
                    .append("\n url: ")
                    .append(call.request().url)
                    .toString(),
            )
            return RequestState().apply {
                rawCall = call
                this.response = response
                body = bytes
                this.exception = exception
            }
        }
    }

    /**
     * Global headers and params are copied before requestInit runs, so the initializer sees them
     * and can overwrite them.
     */
    init {
        // Copy the global headers and params
        addHeaders(config.globalHeaders.getMap())
        addParams(config.globalParams.urlParams)

        // Apply the request initializer if available
        config.requestInit?.invoke(this.headers, this.params)

        this.okClient = config.okClient

        // Relative urls are resolved against the endpoint
        this.url =
            if (url.startsWith("http")) url else config.endpoint + url
    }
}
