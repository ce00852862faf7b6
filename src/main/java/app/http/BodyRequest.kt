/*
 * Builds the body for requests that carry one, taking the first source that is set: a RequestBody
 * given directly, then a json string with its media type, then the request's params. Without
 * files, the url params are serialized by the shared Gson into a JSON body. With files, a
 * multipart form is built: each non-null param becomes a text part, and each file becomes a binary
 * part that uses its path as the file name.
 */
package app.http

import com.google.gson.Gson
import auth.HttpFacade
import netconfig.TransformerHelper
import net.RequestParams
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class BodyRequest(
    config: TransformerHelper,
    url: String,
    clazz: Class<*>
) : HttpRequest(config, url, clazz) {
    var mediaType: MediaType? = null
    var body: RequestBody? = null
    var json: String? = null

    /**
     * A body set directly always wins, even if a json string was set as well, and params are only
     * read when neither applies.
     */
    final override fun createBody(): RequestBody {
        val body1 = body
        if (body1 != null) {
            return body1
        }

        val json1 = json
        // A json string without a media type is ignored and falls through to the params;
        // setJsonBody sets both together.
        if (json1 != null && mediaType != null) {
            return json1.toRequestBody(mediaType!!)
        }

        val map = params.files
        val jsonBody = params.urlParams

        return if (map.isEmpty()) {
            // The shared Gson is created on first use and kept for later requests.
            if (HttpFacade.gson == null) {
                HttpFacade.gson = Gson()
            }
            HttpFacade.gson!!.toJson(jsonBody).toRequestBody(RequestParams.MEDIA_JSON)
        } else {
            val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for ((key, value) in jsonBody) {
                // Null params are left out of the multipart form.
                if (value != null) {
                    multipartBuilder.addFormDataPart(key, value.toString())
                }
            }
            for ((key, value) in map) {
                val fileRequestBody = value.asRequestBody(RequestParams.MEDIA_BINARY)
                multipartBuilder.addFormDataPart(key, value.path, fileRequestBody)
            }
            multipartBuilder.build()
        }
    }

    fun setBody(json: String) = setJsonBody(json)

    fun setRequestBody(body: RequestBody) {
        this.body = body
    }

    /**
     * Sends the given json string as the request body.
     */
    fun setJsonBody(json: String) {
        this.json = json
        mediaType = RequestParams.MEDIA_JSON
    }

}
