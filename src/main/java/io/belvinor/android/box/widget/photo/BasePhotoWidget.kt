/*
 * Shows one photo from the album bound to a widget id as the widget's background, and makes a tap
 * open the photo setting screen. Both render paths call the same onRender, so the cached string is
 * not used and the database rows decide what is shown. The photo is decoded off the main thread
 * and rounded to the widget's size. Subclasses supply widgetFamily, which picks that size.
 */
package io.belvinor.android.box.widget.photo

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.explore3.ImageUtils
import app.widget9.BaseWidget
import app.db.migration.WidgetRepository
import display.DisplayUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.PhotoWidgetSettingActivity
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BasePhotoWidget(
    context: Context,
    provider: KClass<*>
) : BaseWidget<String>(
    context,
    provider,
    R.layout.photo_widget,
    "photo"
) {

    override var cachedData: String? = null

    override suspend fun onRenderData(views: RemoteViews, cachedData: String, widgetId: Int) {
        onRender(views, widgetId)
    }

    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
        onRender(views, widgetId)
    }

    override suspend fun onRequest(data: Int?) {
    }

    suspend fun onRender(
        views: RemoteViews,
        widgetId: Int,
    ) {
        // Height is always 155 dp; width is 155 dp for the "small" family and 329 dp for any
        // other, so a wide widget is about twice as wide as it is tall.
        val size = Size(
            if (widgetFamily() == "small") {
                DisplayUtils.dp2px(context, 155)
            } else {
                DisplayUtils.dp2px(context, 329)
            }, DisplayUtils.dp2px(context, 155)
        )
        val db = WidgetRepository.getInstance().db
        val album = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
        // With no desktop record for this id nothing is drawn, but the click action below is still
        // set, with a null data id.
        if (album != null) {
            val token = db.photoWidgetDao().getPhotoWidget(album.position)
            // Each render shows a random photo of the album
            val path = token?.imagePaths?.randomOrNull()
            if (path != null) {
                // Any exception while decoding or rounding is swallowed, so an unreadable file
                // leaves the background unset instead of failing the render.
                runCatching {
                    val bitmap = getBitmapFromFile(path, bitmapRatio)
                    val background = loadRoundedBitmap(
                        bitmap,
                        size,
                        DisplayUtils.dimenPx(context, R.dimen.widget_selected_photo_corner_radius),
                        null,
                        true
                    )
                    views.setImageViewBitmap(R.id.widget_background, background)
                }
            }
        }
        // The tap passes the album position as the data id and the family under "widget_family".
        setClickAction(
            views = views,
            viewId = R.id.widget_background,
            cls = PhotoWidgetSettingActivity::class.java,
            appWidgetId = widgetId,
            requestCode = widgetId,
            dataId = album?.position,
            extras = bundleOf("widget_family" to widgetFamily())
        )
    }

    /**
     * Decoding runs on the IO dispatcher, and a null result is passed on to loadRoundedBitmap
     * unchanged.
     */
    private suspend fun getBitmapFromFile(path: String, ratio: Float): Bitmap? {
        return withContext(Dispatchers.IO) {
            ImageUtils.decodeBitmap(3, path, ratio)
        }
    }

    override fun widgetType(): String = "photo"


    @JvmName("putCachedData") // the property's own setter keeps the JVM name setCachedData
    fun setCachedData(cachedData: String?) {
        this.cachedData = cachedData
    }
}
