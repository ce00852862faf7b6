package app.bluetooth.ui2

import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.charging.ActionLambda
import io.reactivex.functions.Consumer
import app.core2.TaskRef
import app.ads.BindPhoneResultHandler
import app.ads.GenderSelectAction
import app.encoding.EncodeFailureException
import app.explore.actions.ExploreActionHandler
import app.island.ClickActionHandler
import app.json.JsonEncoder
import app.json.JsonEncoderConfig
import app.listener.OnItemClickListener
import app.login.LoginResultHandler2
import app.material.MaterialTypeTransform
import app.net.BackendConfig
import app.net.BackendResponse
import app.search.SearchFragment
import app.explore2.SearchActionHandler
import app.ui.list.SettingsLambda
import app.text.TextTransform
import app.transport.JsonDecoder
import app.transport.TransportPayload
import app.ui.callbacks.UiLambda
import app.ui.selector.AppItemAdapter
import app.util4.LogHelper
import app.music.ui.PlayDetailClickHandler
import app.music.ui.WidgetClickHandler
import app.widget.edit.WidgetActionHandler
import io.belvinor.android.box.data.MaterialTypeResponse
import io.belvinor.android.box.data.SearchResult
import io.belvinor.android.box.ui.countdown.CountDownDayActivity
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Arrays
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.flow.update

/** Wraps a target object; `kind` picks which target type the callbacks forward to. */
class EntityInsertionAdapter2(val target: Any, val kind: Int) : Consumer<Any?>, ActivityResultCallback<Any?>, OnItemClickListener, io.reactivex.functions.Function<Any, Any> {

    override fun onItemClick(adapter: AppItemAdapter, view: View, position: Int) {
        // This only works when target is a SearchFragment. The position indexes the fragment's
        // current adapter items.
        val search = target as SearchFragment
        val itemAdapter = search.adapter
        search.saveCity((itemAdapter.items.get(position) as SearchResult).name, (itemAdapter.items.get(position) as SearchResult).id)
    }

    /**
     * The kind must match the target's type, or the cast throws ClassCastException. Unlisted
     * kinds, such as 6, 7 or 13, go to WidgetActionHandler.
     */
    override fun accept(result: Any?) {
        when (kind) {
            0, 2 -> (target as (Any?) -> Any?).invoke(result)
            1, 5, 14 -> (target as ActionLambda).invoke(result)
            3 -> (target as ClickActionHandler).invoke(result)
            4, 19 -> (target as UiLambda).invoke(result)
            8, 9 -> (target as BindPhoneResultHandler).invoke(result)
            10 -> (target as ExploreActionHandler).invoke(result)
            11 -> (target as GenderSelectAction).invoke(result)
            12 -> (target as SettingsLambda).invoke(result)
            17, 18 -> (target as LoginResultHandler2).invoke(result)
            20, 21 -> (target as PlayDetailClickHandler).invoke(result)
            22, 23 -> (target as WidgetClickHandler).invoke(result)
            24 -> (target as SearchActionHandler).invoke(result)
            else -> (target as WidgetActionHandler).invoke(result)
        }
    }

    override fun apply(value: Any): Any = when (kind) {
        // Kinds 15 and 16 produce a MaterialTypeResponse. Every other kind is treated as a text
        // transform returning a String.
        15, 16 -> (target as MaterialTypeTransform).invoke(value) as MaterialTypeResponse
        else -> (target as TextTransform).invoke(value) as String
    }

    override fun onActivityResult(result: Any?) {
        val act = target as CountDownDayActivity
        val selected = result as IntArray?
        selected?.let {
            // sort the ids in descending order
            if (it.size > 1) {
                if (it.size > 1) {
                    Arrays.sort(it)
                }
                // This reverses the ascending array in place. For [1,2,3,4], half is 1, so
                // positions 0↔3 and 1↔2 swap to give [4,3,2,1]. An odd middle element stays put.
                val half = (it.size / 2) - 1
                if (half >= 0) {
                    var right = it.size - 1
                    var i = 0
                    while (true) {
                        val tmp = it[i]
                        it[i] = it[right]
                        it[right] = tmp
                        right -= 1
                        if (i == half) break
                        i++
                    }
                }
            }
            // A null result leaves the state unchanged, while an empty or single-id array is
            // stored as is.
            act.dayViewModel.updateIds(it)
        }
    }

    @Throws(IOException::class)
    fun sendRequest(request: TaskRef): BackendResponse {
        val backend = target as BackendConfig
        val url = request.url as URL
        val logTag = LogHelper.buildLogTag("CctTransportBackend")
        // Level 4 is Log.INFO, so the URL is logged only when INFO is enabled for the tag.
        if (Log.isLoggable(logTag, 4)) {
            Log.i(logTag, String.format("Making request to: %s", url))
        }
        val conn = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend
        // config.
        conn.setConnectTimeout(30000)
        conn.setReadTimeout(backend.readTimeout)
        conn.setDoOutput(true)
        // Redirects are not followed here. 301, 302 and 307 are returned to the caller with their
        // Location URL.
        conn.setInstanceFollowRedirects(false)
        conn.setRequestMethod("POST")
        conn.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Only the connect and upload phase maps errors to status codes. ConnectException and
        // UnknownHostException subclass IOException, so they must stay before its catch.
        try {
            // The JSON writer is flushed inside the block, so buffered text reaches the gzip
            // stream before closing writes its trailer.
            conn.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    val dataEncoder = backend.dataEncoder
                    val body = request.body as TransportPayload
                    val writer = BufferedWriter(OutputStreamWriter(gzipStream))
                    val config = dataEncoder.config as JsonEncoderConfig
                    val encoder = JsonEncoder(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls)
                    encoder.encode(body)
                    encoder.finish()
                    encoder.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            LogHelper.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e2: UnknownHostException) {
            LogHelper.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return BackendResponse(500, null, 0L)
        } catch (e3: EncodeFailureException) {
            LogHelper.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
            return BackendResponse(400, null, 0L)
        } catch (e4: IOException) {
            LogHelper.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
            return BackendResponse(400, null, 0L)
        }
        // From here on, IOExceptions such as a dropped connection propagate to the caller.
        val responseCode = conn.getResponseCode()
        val statusTag = LogHelper.buildLogTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        LogHelper.logDebugFormat("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"))
        LogHelper.logDebugFormat("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = conn.getHeaderField("Location")
            return BackendResponse(responseCode, URL(location), 0L)
        }
        // Any other non-200 status skips body parsing and reports a zero wait.
        if (responseCode != 200) {
            return BackendResponse(responseCode, null, 0L)
        }
        return conn.getInputStream().use { inputStream ->
            val stream = if ("gzip" == conn.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use {
                val nextRequestWait = JsonDecoder.parse(BufferedReader(InputStreamReader(it))).nextRequestWait
                BackendResponse(responseCode, null, nextRequestWait)
            }
        }
    }
}
