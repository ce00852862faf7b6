package app.allaria.fetch

import auth.HttpFacade
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.belvinor.android.box.data.GenshinAllaRia
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * Fetches a Genshin player's real-time note for the widget (GenshinWidget.onRequest) and reports
 * the outcome through one of four callbacks. The tree names no endpoint for this note, so the
 * address is read from the setting `genshin.note.url` (or `genshin.note.intl.url` for an
 * international account), default http://localhost/. The request goes through the app's "box"
 * HTTP client with the stored cookie; the role is passed as the `uid` and `region` query
 * parameters, as the widget row stores them.
 */
class AllaRiaFetcher {

    /**
     * - no cookie: [onNeedAgreement] (the widget then shows the no-sign tip);
     * - a body whose `data` holds the note: [onSuccess];
     * - a body without the note but with a `message`: [onNeedVerify] with that message;
     * - anything else (HTTP error, bad body, I/O failure): [onFailure] with the reason.
     */
    suspend fun fetch(
        cookie: String?,
        role: Pair<String, String>,
        onSuccess: (GenshinAllaRia) -> Unit,
        onNeedAgreement: () -> Unit,
        onNeedVerify: (String) -> Unit,
        onFailure: (String) -> Unit,
        fromInternational: Boolean
    ) = withContext(Dispatchers.IO) {
        // The callbacks write the widget's row, so they run on the IO dispatcher too.
        if (cookie.isNullOrEmpty()) {
            onNeedAgreement()
            return@withContext
        }
        val setting = if (fromInternational) "genshin.note.intl.url" else "genshin.note.url"
        val base = System.getProperty(setting, DEFAULT_URL).toHttpUrlOrNull()
        if (base == null) {
            onFailure("bad url")
            return@withContext
        }
        val url = base.newBuilder()
            .addQueryParameter("uid", role.first)
            .addQueryParameter("region", role.second)
            .build()
        val request = Request.Builder().url(url).header("Cookie", cookie).get().build()
        val result = runCatching {
            HttpFacade.getClient("box").getClient().newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                JsonParser.parseString(body).asJsonObject
            }
        }
        val json: JsonObject = result.getOrElse {
            onFailure(it.message ?: it.javaClass.simpleName)
            return@withContext
        }
        val data = json.get("data")
        if (data != null && data.isJsonObject) {
            onSuccess(JsonUtils.gson.fromJson(data, GenshinAllaRia::class.java))
            return@withContext
        }
        val message = json.get("message")
        if (message != null && message.isJsonPrimitive && message.asString.isNotEmpty()) {
            onNeedVerify(message.asString)
        } else {
            onFailure("no data")
        }
    }

    private companion object {
        const val DEFAULT_URL = "http://localhost/"
    }
}
