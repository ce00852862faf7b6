/*
 * Turns a fetch request from a hybrid page into an HTTP call. handle parses the action payload
 * once to read the method and headers, then parses it again into the payload type that matches one
 * of three senders. Each sender builds a request through HttpFacade and subscribes it with success
 * and failure callbacks bound to this handler and the action. If nothing is sent, no callback
 * runs.
 */
package app.hybrid

import app.actions.ItemClickDispatcher
import app.explore3.JsonConverter
import app.hybrid.bridge.HybridActionHolder
import app.hybrid.bridge.HybridPageHost
import app.hybrid.HybridErrorHandler as FetchFailureCallback
import app.hybrid.HybridSuccessHandler as FetchResponseCallback
import auth.HttpFacade
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadFetchHistory
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadFetchHistory1
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadFetchHistory2
import io.belvinor.android.webview.hybrid.method.HybridAction
import okhttp3.FormBody

class HybridFetchHandler(pageHost: HybridPageHost) : HybridActionHolder(pageHost) {
    /**
     * Exceptions thrown while parsing or building a request are caught and printed. A null parse,
     * or any method other than exactly "POST" or "GET" (case-sensitive), sends nothing.
     */
    override fun handle(action : HybridAction) {
        runCatching {
            val parsed = JsonConverter.fromJson(action.payload, HybridPayloadFetchHistory::class.java)
            if (parsed?.method == "POST") {
                val headers = parsed.headers
                // The form path is taken only when a header keyed exactly "Content-Type" contains
                // "form", as in "application/x-www-form-urlencoded". A lowercase "content-type"
                // key or missing headers fall through to the JSON post.
                if (headers != null && headers["Content-Type"]?.contains("form") == true) {
                    sendFormPost(action, JsonConverter.fromJson(action.payload, HybridPayloadFetchHistory1::class.java))
                } else sendJsonPost(action, JsonConverter.fromJson(action.payload, HybridPayloadFetchHistory2::class.java))
            } else if (parsed?.method == "GET") sendGetRequest(action, JsonConverter.fromJson(action.payload, HybridPayloadFetchHistory2::class.java))
        }.onFailure { err -> err.printStackTrace() }
    }

    /**
     * Sends the payload's data string as a URL-encoded form body, unlike the other two senders,
     * which pass data as params.
     */
    fun sendFormPost(action: HybridAction?, formData: HybridPayloadFetchHistory1?) {
        // Splits "key=value&key=value" form data into pairs
        val pairs = formData?.data?.split("&")?.map { kv -> 
                val parts = kv.split("=", limit = 2)
                // The limit of 2 keeps later '=' signs in the value, so "a=b=c" gives ("a", "b=c")
                // and "flag" gives ("flag", ""). Null data leaves the body empty.
                parts[0] to parts.getOrElse(1) { "" }
            }
        val body = FormBody.Builder()
        pairs?.forEach { (key, value) -> body.add(key, value) }
        // This changes the payload's header map in place before it is copied into the request.
        // Null headers skip the change.
        formData?.headers?.put("accept-encoding", "")
        val url = formData?.url ?: ""
        val requestBuilder = HttpFacade.postTyped(url, Any::class)
        requestBuilder.addHeaders(formData?.headers ?: emptyMap())
        requestBuilder.setRequestBody(body.build())
        // subscribe starts the request. The tag passed to both callbacks is 1 here, 0 for GET and
        // 2 for JSON POST.
        requestBuilder.buildRequest().doOnNext(FetchResponseCallback(this, action, 1)).doOnError(ItemClickDispatcher(FetchFailureCallback(this, action, 1), 6)).subscribe()
    }

    fun sendGetRequest(action: HybridAction?, requestData: HybridPayloadFetchHistory2?) {
        val url = requestData?.url ?: ""
        val requestBuilder = HttpFacade.getRequest(Any::class.java, url)
        requestBuilder.addHeaders(requestData?.headers ?: emptyMap())
        // A missing URL or data map becomes an empty value, so the request is still sent.
        requestBuilder.addParams(requestData?.data ?: emptyMap())
        requestBuilder.buildRequest().doOnNext(FetchResponseCallback(this, action, 0)).doOnError(ItemClickDispatcher(FetchFailureCallback(this, action, 0), 5)).subscribe()
    }

    fun sendJsonPost(action: HybridAction?, requestData: HybridPayloadFetchHistory2?) {
        val url = requestData?.url ?: ""
        val requestBuilder = HttpFacade.postTyped(url, Any::class)
        requestBuilder.addHeaders(requestData?.headers ?: emptyMap())
        requestBuilder.addParams(requestData?.data ?: emptyMap())
        requestBuilder.buildRequest().doOnNext(FetchResponseCallback(this, action, 2)).doOnError(ItemClickDispatcher(FetchFailureCallback(this, action, 2), 7)).subscribe()
    }
}
