package loader

import app.explore3.AppPrefs
import app.widget.painting.PaintingWidgetUpdater
import io.belvinor.android.box.data.Painting
import io.belvinor.android.box.data.PaintingResponse
import io.belvinor.android.box.data.base.Picture
import json.JsonUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The painting of the day shown by the painting widgets: the last fetched response is kept in the
 * preferences (PaintingWidgetUpdater writes it); before a widget query the fetch runs once, and a
 * query that comes while a fetch is running waits for that one instead of starting another.
 */
object ImageLoader {
    private const val KEY_PAINTING = "key_widget_painting_data"

    /** Held while nothing was fetched yet: every field empty, so the widgets show their empty layout. */
    private val EMPTY = PaintingResponse("", Painting("", "", "", "", "", Picture(), ""))

    private val lock = Mutex()
    private var inFlight: CompletableDeferred<Boolean>? = null

    /** The stored painting, or the empty one when none is stored or it can't be read. */
    fun getCurrentAccount(): PaintingResponse {
        val json = AppPrefs.getPref("", KEY_PAINTING)
        if (json.isEmpty()) return EMPTY
        return runCatching { JsonUtils.fromJson(PaintingResponse::class.java, json) }.getOrNull() ?: EMPTY
    }

    fun getPaintingResponse(): PaintingResponse = getCurrentAccount()

    fun getPainting(): PaintingResponse = getCurrentAccount()

    @get:JvmName("currentPaintingResponse")
    val paintingResponse: PaintingResponse
        get() = getCurrentAccount()

    /** Fetches the painting, or waits for the fetch already running; true when a new one was stored. */
    suspend fun awaitResponse(): Boolean {
        val (deferred, starter) = lock.withLock {
            val running = inFlight
            if (running != null) running to false
            else CompletableDeferred<Boolean>().also { inFlight = it } to true
        }
        if (starter) {
            try {
                deferred.complete(PaintingWidgetUpdater())
            } catch (e: Throwable) {
                deferred.completeExceptionally(e)
            } finally {
                lock.withLock { inFlight = null }
            }
        }
        return deferred.await()
    }

    suspend fun refreshPainting(): Boolean = awaitResponse()

    suspend fun warmUp(): Boolean = awaitResponse()
}
