/*
 * Builds the content of a photo widget. createRenderer turns the DAO's observed record for this
 * widget id into a Flow and combines it with a ticker that fires every 15 minutes. The result
 * re-emits the latest record on each database change and on each tick. renderPreview treats its
 * cache key as a photo URI and hands it to buildPhotoViews, which loads the image through Glide as
 * a bitmap and sets it on the photo layout's image view.
 */
package app.widget2

import android.content.Context
import android.util.Size
import android.widget.RemoteViews
import apputils.AppUtils
import app.db.migration.WidgetRepository
import app.glide.AppRequestManager
import app.sentry.AppContextHolder
import app.ui.helpers2.DialogHelper
import app.widget.dao.PhotoWidgetDao
import app.widget.data.StandbyPresentData
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.flow
import androidx.lifecycle.asFlow
import android.graphics.Bitmap
import io.belvinor.android.box.R

class PhotoWidgetContent(private val widgetId: Int) : AppUtils() {
    /**
     * Fifteen minutes, which is 900,000 ms.
     */
    private val refreshIntervalMillis = TimeUnit.MINUTES.toMillis(15)

    init {
        WidgetRepository.getInstance()
    }

    private val repository: PhotoWidgetDao = WidgetRepository.getInstance().db.photoWidgetDao()

    /**
     * combine emits nothing until both sources have emitted once, and the ticker emits at once.
     * The lambda drops the tick and returns the photo, so every tick repeats the last record.
     */
    override fun createRenderer(context: Context, data: StandbyPresentData): Flow<Any?> {
        // The ticker re-emits on a fixed interval so the widget content is refreshed periodically.
        return combine(repository.observeWidget(widgetId).asFlow(), flow<Unit> { val collector = this
            // The loop ends when the collecting coroutine is cancelled, and delay also throws on
            // cancellation.
            while (currentCoroutineContext().isActive) {
                collector.emit(Unit)
                delay(refreshIntervalMillis)
            }
        }) { photo, _ -> photo }
    }

    override suspend fun renderPreview(context: Context, settings: Size, cacheKey: Any): RemoteViews {
        // The cast throws ClassCastException if the cache key is not a String.
        return buildPhotoViews(context, cacheKey as String)
    }

    suspend fun buildPhotoViews(context: Context, photoUri: String): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_photo_widget)
        // Glide is bound to the context from AppContextHolder, not the passed context. submit()
        // starts the load and returns a future.
        val target = (Glide.with(AppContextHolder.getContext()) as AppRequestManager).asBitmap().load(photoUri).submit()
        withContext(Dispatchers.IO) {
            // get() blocks until the load finishes, so it runs on the IO dispatcher. A failed load
            // surfaces here as an exception, and no views are returned.
            target.get()
        }.let { bitmap ->
            views.setImageViewBitmap(R.id.image_photo, bitmap as Bitmap)
        }
        return views
    }
}
