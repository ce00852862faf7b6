/*
 * Records each OkHttp exchange as an HttpCapture in the capture table of the float HTTP database,
 * and passes the call through unchanged. The same capture object is inserted up to three times.
 * The first insert happens before the request is sent. The second comes after proceed returns or
 * throws, carrying the duration and any error. The third comes after the response body is read,
 * and is skipped when the body looks binary. Gzip-encoded bodies are inflated before being stored
 * as text.
 */
package app.http.interceptor

import android.text.TextUtils
import app.callback2.AppUtils
import app.callback2.getFloatHttpDatabase
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource
import okio.GzipSource
import okio.buffer

class HttpCaptureInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val httpCapture = HttpCapture()
        httpCapture.convertRequest(request)
        val requestBody = request.body
        val currentTimeMillis = System.currentTimeMillis()
        AppUtils.getFloatHttpDatabase().getCaptureTable().insert(httpCapture)
        if (requestBody != null) {
            Buffer().use { requestBodyBuffer ->
                requestBody.writeTo(requestBodyBuffer)
                httpCapture.requestBody =
                    if (TextUtils.equals(
                            "gzip",
                            request.headers["Content-Encoding"],
                        )
                    ) {
                        // The body is read from a clone, so requestBodyBuffer itself is not
                        // consumed; gzip bodies are inflated before decoding.
                        GzipSource(requestBodyBuffer.clone()).buffer().readString(CHARSET)
                    } else {
                        requestBodyBuffer.clone().readString(CHARSET)
                    }
            }
        }
        val response: Response
        try {
            // Whether proceed succeeds or throws, the finally block stores the elapsed time and
            // inserts again; on failure the exception text goes into error and the exception is
            // rethrown.
            response = try {
                chain.proceed(request)
            } catch (e: Exception) {
                httpCapture.error = e.toString()
                throw e
            }
        } finally {
            httpCapture.duration = System.currentTimeMillis() - currentTimeMillis
            AppUtils.getFloatHttpDatabase().getCaptureTable().insert(httpCapture)
        }
        val responseBody = response.body
        if (responseBody != null) {
            var peekSource: BufferedSource? = null
            // A gzip body is peeked up to 250000 bytes; a 1000-byte body peeks 1000 bytes, below
            // the limit, so it is inflated from the peek, while non-gzip bodies and gzip bodies of
            // 250000 bytes or more are read undecoded from the real source.
            val source =
                if (!TextUtils.equals(
                        "gzip",
                        response.headers["Content-Encoding"],
                    ) ||
                    response.peekBody(250000L).source().also { peekSource = it }.buffer.size >= 250000L
                ) {
                    responseBody.source()
                } else {
                    GzipSource(peekSource!!).buffer()
                }
            // Loads the whole body into the source's buffer so it can be cloned for storage below.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            buffer.use {
                val contentType = responseBody.contentType()
                // UTF-8 is kept when the content type names no charset, and runCatching drops any
                // error from an unsupported charset name.
                var charset = CHARSET
                if (contentType != null) {
                    runCatching {
                        contentType.charset(charset)?.let { charset = it }
                    }
                }
                // Only plain-text bodies are stored; a binary prefix ends capturing here
                try {
                    // At most 16 code points from the first 64 bytes are checked; any ISO control
                    // character that is not whitespace marks the body as binary, and the capture
                    // is returned without convertResponse or the last insert.
                    val bufferCopy = Buffer()
                    val limit = if (buffer.size < 64L) buffer.size else 64L
                    buffer.copyTo(bufferCopy, 0L, limit)
                    for (i in 0..15) {
                        if (bufferCopy.exhausted()) {
                            break
                        }
                        val next = bufferCopy.readUtf8CodePoint()
                        if (Character.isISOControl(next) && !Character.isWhitespace(next)) {
                            return response
                        }
                    }
                } catch (e2: EOFException) {
                    // A multi-byte code point cut off at the 64-byte boundary ends here and is
                    // treated like binary.
                    return response
                }
                httpCapture.convertResponse(response)
                httpCapture.responseBody = buffer.clone().readString(charset)
            }
        }
        // Also reached when the response has no body, so that case still gets a final insert.
        AppUtils.getFloatHttpDatabase().getCaptureTable().insert(httpCapture)
        return response
    }

    companion object {
        /**
         * Default charset for request bodies and for response bodies whose content type names
         * none.
         */
        val CHARSET: Charset = Charsets.UTF_8

        init {
            lazy(ServiceFactory.CAPTURE_INTERCEPTOR)
        }
    }
}
