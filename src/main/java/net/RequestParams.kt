package net

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.io.File

/**
 * The params of one request: plain values by name (sent in the query of a GET, as a json object or
 * form fields in a body) and files by part name (sent as a multipart form).
 */
class RequestParams {
    val urlParams: MutableMap<String, Any?> = LinkedHashMap()
    val files: MutableMap<String, File> = LinkedHashMap()

    companion object {
        @JvmField
        val MEDIA_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

        @JvmField
        val MEDIA_BINARY: MediaType = "application/octet-stream".toMediaType()
    }
}
