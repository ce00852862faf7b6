package request

import app.http.HttpRequest
import netconfig.TransformerHelper
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody

/**
 * A GET request: the params go into the url's query, and there is no body.
 */
class ActivityNavigator(
    config: TransformerHelper,
    url: String,
    clazz: Class<*>
) : HttpRequest(config, url, clazz) {

    override fun getMethod(): Int = 2

    override fun createBody(): RequestBody? = null

    override fun buildRequest(body: RequestBody?): Request {
        val urlBuilder = url.toHttpUrl().newBuilder()
        // Null values are left out of the query.
        for ((key, value) in params.urlParams) {
            if (value != null) {
                urlBuilder.addQueryParameter(key, value.toString())
            }
        }
        return Request.Builder()
            .headers(headers.headerMap.toHeaders())
            .get()
            .url(urlBuilder.build())
            .tag(responseClass)
            .build()
    }
}
