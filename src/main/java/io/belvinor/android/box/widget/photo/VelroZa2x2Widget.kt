/*
 * Renders a square widget that pairs a photo with an audio clip. The row for the widget's album is
 * read from the database, and its first image becomes the rounded background. Gradient overlays
 * and the title are drawn on top, and a tap on the play view broadcasts the audio details back to
 * the provider. While a preference flag is unset, a tip image can replace all of this.
 * onRenderData and onRenderDefault differ only in what they fall back to when no row is found;
 * both end in onRender.
 */
package io.belvinor.android.box.widget.photo

import android.R as AR
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Size
import android.view.View
import android.widget.RemoteViews
import app.widget9.BaseWidget
import channel.AppChannel
import helper.ResourceHelper
import app.db.migration.WidgetRepository
import display.DisplayUtils
import app.widget.data.PhotoWidgetData
import app.widget.action.GradientModel
import app.explore3.ImageUtils
import app.explore3.AppPrefs
import io.belvinor.android.box.BuildConfig
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.VelroZaWidgetSettingActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider

class VelroZa2x2Widget(
    context: Context
) : BaseWidget<PhotoWidgetData>(
    context,
    Common2x2WidgetProvider::class,
    R.layout.photo_widget_2x2,
    "audio-photo"
) {

    override var cachedData: PhotoWidgetData? = null

    /**
     * The row is looked up again from the album bound to this widget id; the given row (a setting
     * page's preview, with no placed id) is drawn when there is none.
     */
    override suspend fun onRenderData(views: RemoteViews, cachedData: PhotoWidgetData, widgetId: Int) {
        val db = WidgetRepository.getInstance().db
        val album = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
        val f = db.photoWidgetDao()
        // With no desktop record, -1 is passed as the photo data id, so the lookup gets an id that
        // no record supplies.
        val token = f.getPhotoWidget(album?.position ?: -1)
        onRender(views, widgetId, token ?: cachedData)
    }

    /**
     * Without a row, onRender gets null, so it only hides the loading views and sets the
     * setting-screen click.
     */
    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
        val db = WidgetRepository.getInstance().db
        val album = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
        val f = db.photoWidgetDao()
        val token = f.getPhotoWidget(album?.position ?: -1)
        onRender(views, widgetId, token)
    }

    override suspend fun onRequest(data: Int?) {
    }

    override fun widgetFamily(): String = "small"

    /**
     * When shouldLoad is true, the tip branch is skipped and no setting-screen click is attached;
     * the photo, overlays and play action are drawn as usual.
     */
    suspend fun onRender(
        views: RemoteViews,
        widgetId: Int,
        data: PhotoWidgetData?,
        shouldLoad: Boolean = false
    ) {
        // The size is fixed at 155 by 155 dp, matching the "small" family returned above.
        val size = Size(DisplayUtils.dp2px(context, 155), DisplayUtils.dp2px(context, 155))
        // Shows the update tip image until the tip flag is set
        if (!AppPrefs.getPref(false, "key_audio_photo_widget_new_update_tips_google_play")) {
            // The tip is shown only in a build flagged as a Google Play release that runs outside
            // the Google Play channel, and never when shouldLoad is set. Its early return skips
            // the photo, title and play action.
            if (BuildConfig.RELEASE_GOOGLE_PLAY && !shouldLoad && !AppChannel.isGooglePlay()) {
                val tips = loadRoundedBitmap(
                    2131232548,
                    size,
                    DisplayUtils.dimenPx(context, R.dimen.widget_selected_photo_corner_radius)
                )
                views.setImageViewBitmap(R.id.widget_background, tips)
                // The loading views are hidden here as well, because the early return skips the
                // hiding below.
                views.setViewVisibility(R.id.widget_default_loading, View.GONE)
                views.setViewVisibility(R.id.widget_loading_tv, View.GONE)
                setClickAction(
                    views = views,
                    viewId = AR.id.background,
                    cls = VelroZaWidgetSettingActivity::class.java,
                    appWidgetId = widgetId,
                    requestCode = widgetId,
                    dataId = data?.id
                )
                return
            }
        }
        // The loading views are hidden before the photo is set.
        views.setViewVisibility(R.id.widget_default_loading, View.GONE)
        views.setViewVisibility(R.id.widget_loading_tv, View.GONE)
        // With null data, the background, title and play click are left as they already were in
        // these views.
        if (data != null) {
            // A stored "null" string means no image was picked
            val source: Any = if (data.imagePaths.firstOrNull() != null && data.imagePaths.firstOrNull() != "null") {
                // Only the first path is loaded. source is typed Any because it holds either this
                // bitmap or a resource id, and loadRoundedBitmap is given both kinds in this file.
                ImageUtils.loadBitmap(4, data.imagePaths.first(), bitmapRatio)
            } else {
                2131231989
            }
            val background = loadRoundedBitmap(
                source,
                size,
                DisplayUtils.dimenPx(context, R.dimen.widget_selected_photo_corner_radius),
                null,
                true
            )
            views.setImageViewBitmap(R.id.widget_background, background)
            // The first gradient runs over 50 dp between a color at alpha 0 and an opaque one. A
            // second gradient, with the colors reversed and a false flag, is added only when the
            // title is non-empty.
            val gradients = arrayListOf(
                GradientModel(
                    DisplayUtils.dp2pxF(context, 50),
                    listOf(
                        ResourceHelper.withAlpha(0.0f, ResourceHelper.getColor(context, 2131099727)),
                        ResourceHelper.getColor(context, 2131099736)
                    )
                )
            )
            if (data.velroZaTitle.length > 0) {
                gradients.add(
                    GradientModel(
                        DisplayUtils.dp2pxF(context, 50),
                        listOf(
                            ResourceHelper.getColor(context, 2131099736),
                            ResourceHelper.withAlpha(0.0f, ResourceHelper.getColor(context, 2131099727))
                        ),
                        false
                    )
                )
            }
            // The gradients are painted onto a transparent rounded shape with the same size and
            // corner radius as the photo, so the overlay lines up with the background.
            val cover = loadRoundedBitmap(
                R.drawable.shape_rounded_widget_transparent,
                size,
                DisplayUtils.dimenPx(context, R.dimen.widget_selected_photo_corner_radius),
                gradients
            )
            views.setImageViewBitmap(2131362630, cover)
            views.setTextViewText(2131364235, data.velroZaTitle)
            // The broadcast goes to this widget's provider class with a custom action. Its extras
            // carry the audio path, subtitle, title, first image path (an empty string when there
            // is none) and the widget id.
            val intent = Intent(context, provider())
            intent.action = "io.belvinor.android.box.widget.velroZa.MUSIC_PLAY_CLICK"
            intent.putExtra("audioPath", data.audioPath)
            intent.putExtra("content", data.velroZaSubtitle)
            intent.putExtra("title", data.velroZaTitle)
            intent.putExtra("image_path", data.imagePaths.firstOrNull() ?: "")
            intent.putExtra("widget_id", widgetId)
            // The widget id is used as the request code, which keeps a separate pending intent for
            // each widget. FLAG_UPDATE_CURRENT replaces that intent's extras on every render.
            views.setOnClickPendingIntent(
                2131363889,
                PendingIntent.getBroadcast(
                    context,
                    widgetId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        // A tap on this view opens the setting screen with the row id, or null when there is no
        // row.
        if (!shouldLoad) {
            setClickAction(
                views = views,
                viewId = 2131364243,
                cls = VelroZaWidgetSettingActivity::class.java,
                appWidgetId = widgetId,
                requestCode = widgetId,
                dataId = data?.id
            )
        }
    }

    override fun widgetType(): String = "audio-photo"


    @JvmName("putCachedData") // the property's own setter keeps the JVM name setCachedData
    fun setCachedData(cachedData: PhotoWidgetData?) {
        this.cachedData = cachedData
    }
}
