package network

import io.belvinor.android.box.data.ErrorResponse
import json.JsonUtils
import java.nio.charset.Charset

/** Reads a failed request's error body. */
object ErrorParser {
    /** The body as an [ErrorResponse]; null without a body or when it is not that JSON. */
    @JvmStatic
    fun parseErrorResponse(errorStreams: ByteArray?): ErrorResponse? {
        val json = errorStreams?.let { String(it, Charset.defaultCharset()) } ?: return null
        return JsonUtils.fromJson(ErrorResponse::class.java, json) as ErrorResponse?
    }
}
