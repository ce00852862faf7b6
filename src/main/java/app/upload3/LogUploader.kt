package app.upload3

import android.content.Context
import auth.HttpFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/**
 * Uploads the stored logs: each signal on [dispatcher] posts the oldest batch to the default api
 * client's server and deletes it from the database once the server has taken it.
 */
class LogUploader(
    private val context: Context,
    private val scope: CoroutineScope,
    private val config: UploadLogConfig,
    private val dao: UploadLogDao,
) {
    /** Upload signal; at most one signal is kept pending. */
    val dispatcher = Channel<Unit>(Channel.CONFLATED)

    init {
        scope.launch { UploadCollectorJob(this@LogUploader).run() }
    }

    suspend fun upload() {
        dispatcher.send(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun uploadPendingLogs() {
        val logs = dao.query(config.batchSize) as List<UploadLog>
        if (logs.isEmpty()) return
        val array = JSONArray()
        for (log in logs) {
            array.put(
                JSONObject()
                    .put("content", log.content)
                    .put("error", log.error)
                    .put("level", log.level)
                    .put("tag", log.tag)
                    .put("ts", log.ts)
                    .put("extras", log.extras)
            )
        }
        val client = HttpFacade.defaultClient
        val request = Request.Builder()
            .url(client.clientConfig.endpoint + config.path)
            .post(array.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.getClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("upload log failed, code: " + response.code)
        }
        // Every stored log up to the newest one sent is removed.
        val newest = logs.maxOf { it.ts }
        dao.delete(newest + 1)
    }
}
