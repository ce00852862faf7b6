/*
 * Renders VIP photo widgets by looking up the desktop widget row by app widget id, loading photo
 * settings by that row's position, and drawing one randomly chosen image in the stored style. When
 * rendering with empty data, it also sets a tap action that opens the photo settings screen.
 * Subclasses only choose the provider and the family; pattern and VIP-feature queries read the
 * same photo table.
 */
package io.belvinor.android.box.widget.photo

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.db.migration.WidgetRepository as DbManager
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.PhotoWidgetSettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.logDebug
import app.preview.style.PhotoWidgetPlaceholder
import app.preview.style.getBitmap
import app.widget9.BaseWidget
import app.widget.data.PhotoWidgetData
import kotlin.reflect.KClass

/**
 * The layout and the "vip-photo" tag are fixed here, so the 2x2 and 4x2 subclasses both use the
 * w2x2 VIP photo layout.
 */
abstract class VipBasePhotoWidget(context: Context, provider: KClass<out AppWidgetProvider>) :
    BaseWidget<String>(context, provider, R.layout.widget_vip_photo_w2x2_style1, "vip-photo") {

    override var cachedData: String? = null

    /**
     * One renderer per widget instance, reused on every render to turn a path, pattern and family
     * into the shown bitmap.
     */
    private val vipPhotoWidgetRender = PhotoWidgetPlaceholder()

    private suspend fun getBitmapFromFile(
        path: String,
        radiiInDp: Float
    ): Bitmap? {
        return withContext(Dispatchers.IO) {
            BitmapFactory.decodeFile(path)
        }
    }

    /**
     * Two-step lookup: the desktop widget row found by appWidgetId gives a position, which keys
     * the photo settings. A missing row yields null data and the fallback image.
     */
    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        val db = DbManager.instance.appDb
        val widget = db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)
        val photoData = widget?.let { db.photoWidgetDao().getPhotoWidget(it.position) }
        onRender(views, appWidgetId, photoData)
    }

    /**
     * Resolves photo data the same way as onRenderDefault; data is not forwarded, so onRender runs
     * with an empty string.
     */
    override suspend fun onRenderData(views: RemoteViews, data: String, appWidgetId: Int) {
        val db = DbManager.instance.appDb
        val widget = db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)
        val photoData = widget?.let { db.photoWidgetDao().getPhotoWidget(it.position) }
        onRender(views, appWidgetId, photoData)
    }

    suspend fun onRender(
        views: RemoteViews,
        appWidgetId: Int,
        photoData: PhotoWidgetData?,
        data: String = ""
    ) {
        logDebug(null) { "VipBasePhotoWidget $photoData" }

        val imagePaths = photoData?.imagePaths

        // each render shows a randomly chosen image of the widget
        val imagePath = imagePaths?.randomOrNull()

        // Without settings, or with a null or empty path list (randomOrNull then gives null), this
        // falls back to a bitmap built from data. runCatching swallows any failure, so the image
        // is then simply not set.
        if (photoData == null || imagePath == null) {
            runCatching {
                views.setImageViewBitmap(
                    R.id.iv_pic_show,
                    loadRoundedBitmap(data, null, 0)
                )
            }
        } else {
            kotlin.runCatching {
                val stylePattern = photoData.pattern ?: ""
                views.setImageViewBitmap(
                    R.id.iv_pic_show,
                    vipPhotoWidgetRender.getBitmap(
                        context,
                        imagePath,
                        stylePattern,
                        photoData.family,
                        bitmapRatio
                    )
                )
            }
        }

        // The tap action is attached only when data is empty; its extras carry the family and
        // pattern, with an empty string when no pattern is stored.
        if (data.isEmpty()) {
            setClickAction(
                views,
                R.id.iv_pic_show,
                PhotoWidgetSettingActivity::class.java,
                requestCode = appWidgetId,
                appWidgetId = appWidgetId,
                dataId = photoData?.id,
                extras = bundleOf("widget_family" to widgetFamily(), "widget_pattern" to (photoData?.pattern
                    ?: ""))
            )
        }
    }

    override suspend fun onRequest(appWidgetId: Int?) {
        // do nothing
    }

    override fun widgetType(): String = "vip-photo"

    override fun pattern(appWidgetId: Int): String {
        return DbManager.instance.appDb.photoWidgetDao().getPhotoWidget(appWidgetId)?.pattern ?: ""
    }

    /**
     * Examples: a stored STYLE_2 gives [STYLE_2], a photo row missing or without a pattern gives
     * [STYLE_1], and STYLE_3 or no desktop row gives an empty list.
     */
    override fun usedVipFeatures(appWidgetId: Int?): List<String> {
        appWidgetId ?: return emptyList()
        return getDesktopDbData(appWidgetId)?.let { data ->
            (DbManager.instance.appDb.photoWidgetDao().getPhotoWidget(data.position)?.pattern ?: "STYLE_1")
                .takeIf { it != "STYLE_3" }
                ?.let { listOf(it) }
        } ?: emptyList()
    }
}
