/*
 * Records one OkHttp exchange as a Room row that can also be sent in a Parcel and shown as a
 * notification. convertRequest fills the request side from a Request, and convertResponse later
 * fills the response side. Headers are stored as JSON text and read back by listRequestHeaders and
 * listResponseHeaders. Derived properties turn statusCode and error into a display state and a
 * time label.
 */
package io.belvinor.android.sdk.watcher.http.domain

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.http.model.TextPair
import app.http.model.RequestState
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import com.google.gson.reflect.TypeToken
import debug.ui.NotificationSource
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

@Keep
@Entity(tableName = "http_capture")
class HttpCapture() : Parcelable, NotificationSource {
    /**
     * Each capture gets a random UUID; the Parcel constructor overwrites it with the sent value.
     */
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()

    var url: String = ""

    var host: String = ""

    var path: String = ""

    var method: String = ""

    /**
     * JSON array of TextPair name/value entries written by toJson, which keeps order and duplicate
     * names.
     */
    var requestHeader: String = ""

    var responseHeader: String = ""

    var requestContentType: String = ""

    var responseContentType: String = ""

    var message: String = ""

    var responseBody: String = ""

    var requestBody: String = ""

    var error: String = ""

    var requestTime: Long = 0

    /**
     * Zero until convertResponse runs, which status reads as Requested.
     */
    var statusCode: Int = 0

    var duration: Long = 0

    var requestContentLength: Long = 0

    var responseContentLength: Long = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them, so the two must change
     * together.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        requestTime = parcel.readLong()
        url = parcel.readString() ?: ""
        host = parcel.readString() ?: ""
        path = parcel.readString() ?: ""
        method = parcel.readString() ?: ""
        requestHeader = parcel.readString() ?: ""
        responseHeader = parcel.readString() ?: ""
        requestContentType = parcel.readString() ?: ""
        responseContentType = parcel.readString() ?: ""
        statusCode = parcel.readInt()
        message = parcel.readString() ?: ""
        duration = parcel.readLong()
        requestContentLength = parcel.readLong()
        responseContentLength = parcel.readLong()
        responseBody = parcel.readString() ?: ""
        requestBody = parcel.readString() ?: ""
        error = parcel.readString() ?: ""
    }

    private fun convertUrl(url: String) {
        this.url = url
        val uri1 = Uri.parse(url)
        this.host = uri1.host ?: ""
        // A URL with path /v1/items and query page=2 gives path "/v1/items?page=2"; with no query,
        // only the path is kept.
        this.path = "${uri1.path}${if (uri1.query != null) ("?" + uri1.query) else ""}"
    }

    private fun toJson(headers: Headers): String {
        return (0 until headers.size).map {
            TextPair().apply { first = headers.name(it); second = headers.value(it) }
        }.let { gson.toJson(it) }
    }

    fun convertRequest(request: Request) {
        requestTime = System.currentTimeMillis()
        method = request.method
        convertUrl(request.url.toString())
        requestHeader = toJson(request.headers)
        request.body?.let {
            requestContentType = it.contentType()?.toString() ?: ""
            // A failing contentLength is recorded as 0, while an unknown length of -1 is kept as
            // it is.
            requestContentLength = runCatching { it.contentLength() }.getOrDefault(0)
        }
    }

    fun convertResponse(res: Response) {
        statusCode = res.code
        message = res.message
        responseHeader = toJson(res.headers)
        res.body?.let {
            responseContentType = it.contentType()?.toString() ?: ""
            responseContentLength =
                runCatching { it.contentLength().takeIf { len -> len >= 0 } ?: res.peekBody(250000L).contentLength() }.getOrDefault(0)
        }
    }

    val reqStartTime: String
        get() {
            val format =
                SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
            // A request 30 hours old gives toDays of 1, so the full date is shown; anything newer
            // than 24 hours shows only the time.
            format.applyPattern(if (TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - requestTime) < 1L) "HH:mm:ss" else "yyyy-MM-dd HH:mm:ss")
            format.setTimeZone(TimeZone.getDefault())
            return format.format(requestTime)
        }

    val status: RequestState
        get() = when {
            // An error wins even if a status code was also set.
            error.isNotEmpty() -> RequestState.Failed
            statusCode == 0 -> RequestState.Requested
            else -> RequestState.Complete
        }

    val isValidStatus: Boolean
        get() {
            // Inclusive range, so redirects such as 304 count as valid and 404 does not.
            return statusCode in 200..399
        }

    override fun canCountPlus(): Boolean {
        // Only captures still waiting for a response answer true.
        return status == RequestState.Requested
    }

    fun listRequestHeaders(): List<TextPair> {
        // A null result from Gson, such as for the default empty string, becomes an empty list.
        return gson.fromJson(requestHeader, RequestHeaderListType().type) ?: emptyList()
    }

    fun listResponseHeaders(): List<TextPair> {
        return gson.fromJson(responseHeader, ResponseHeaderListType().type) ?: emptyList()
    }

    override fun notificationId(): Long {
        return requestTime
    }

    override fun notificationStr(): String {
        // For example "200 GET /v1/items?page=2"; before a response arrives, the code shows as 0.
        return "$statusCode $method $path"
    }

    fun overtimeWarning(): Boolean {
        return duration > 500
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(requestTime)
        parcel.writeString(url)
        parcel.writeString(host)
        parcel.writeString(path)
        parcel.writeString(method)
        parcel.writeString(requestHeader)
        parcel.writeString(responseHeader)
        parcel.writeString(requestContentType)
        parcel.writeString(responseContentType)
        parcel.writeInt(statusCode)
        parcel.writeString(message)
        parcel.writeLong(duration)
        parcel.writeLong(requestContentLength)
        parcel.writeLong(responseContentLength)
        parcel.writeString(responseBody)
        parcel.writeString(requestBody)
        parcel.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = HttpCaptureCreator()

        /**
         * One Gson instance is shared by every capture for writing and reading headers.
         */
        private val gson = Gson()
    }

    /**
     * The anonymous subclass keeps the generic List<TextPair> type so that Gson can build the
     * list.
     */
    class RequestHeaderListType : TypeToken<List<TextPair>>()

    class ResponseHeaderListType : TypeToken<List<TextPair>>()
}
