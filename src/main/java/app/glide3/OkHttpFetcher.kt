/*
 * Fetches a GlideUrl through OkHttp asynchronously and hands Glide the response body as an
 * InputStream wrapped by ContentLengthInputStream. loadData builds the request from the URL and
 * its headers, stores Glide's callback, then enqueues the call. OkHttp later calls onResponse or
 * onFailure, and both report through the stored callback. cleanup closes the stream and body and
 * clears the callback, so a result that arrives afterwards is not reported; cancel stops the
 * enqueued call.
 */
package app.glide3

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class OkHttpFetcher(
    private val client: Call.Factory,
    private val url: GlideUrl,
) : DataFetcher<InputStream>, Callback {
    private var stream: InputStream? = null
    private var responseBody: ResponseBody? = null
    private var callback: DataFetcher.DataCallback<in InputStream>? = null

    @Volatile
    private var call: Call? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val requestBuilder =
            Request.Builder().url(url.toStringUrl()).apply {
                for ((key, value) in url.headers) {
                    addHeader(key, value)
                }
                // addHeader appends rather than replaces, so if the URL's own headers already hold
                // an accept entry, both values are sent.
                addHeader("accept", "image/webp")
            }
        val request = requestBuilder.build()
        this.callback = callback

        val call = client.newCall(request)
        call.enqueue(this)
        this.call = call
    }

    override fun cleanup() {
        try {
            stream?.close()
        } catch (e: IOException) {
            // Ignored
        }
        // Runs even when no stream was opened, for example after an unsuccessful response, whose
        // body is still stored.
        responseBody?.close()
        callback = null
    }

    override fun cancel() {
        call?.cancel()
    }

    override fun getDataClass() = InputStream::class.java

    override fun getDataSource() = DataSource.REMOTE

    override fun onFailure(call: Call, e: IOException) {
        call.request()
        callback?.onLoadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // Stored before the success check so that cleanup closes the body on both paths.
        responseBody = response.body

        if (response.isSuccessful) {
            val contentLength = checkNotNull(responseBody).contentLength()
            stream =
                ContentLengthInputStream.obtain(responseBody!!.byteStream(), contentLength)
            callback?.onDataReady(stream)
        } else {
            // A non-2xx response reaches Glide through the same failure path as a network error.
            onFailure(call, IOException("response is not successful"))
        }
    }
}
