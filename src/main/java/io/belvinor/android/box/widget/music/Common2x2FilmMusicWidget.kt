/*
 * Renders a small music widget that shows the title, singer and cover of the track reported
 * through the notification listener, or a prompt when there is no access or nothing is playing.
 * onRenderData and onRenderDefault load the widget's record from the database and pass it to
 * onRender, while renderPreview builds the same views from fixed sample data. onRender chooses one
 * of three states, fills the container with a cover child, and then sets the tap action. The
 * noMusic flag is written during rendering and read by setOnClickAction, so the click action
 * always follows the state chosen in that same pass. A timer service is started on the first
 * render that shows a track and is stopped when the widget is disabled.
 */
package io.belvinor.android.box.widget.music

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.net.toFile
import app.widget9.BaseWidget
import app.widget8.IntentFactory as ClickIntentFactory
import com.bumptech.glide.Glide
import app.widget.WidgetUtils
import app.widget.WidgetUtils.startWidgetService as startTimerService
import app.widget.WidgetUtils.stopWidgetService as stopTimerService
import app.db.migration.WidgetRepository as DbProvider
import dimens.dimenPx as dimenToPx
import dimens.pxOfDp as dpToPx
import io.belvinor.android.box.R
import io.belvinor.android.box.db.AppDb
import io.belvinor.android.box.ui.FilmMusicSettingActivity
import io.belvinor.android.box.ui.music.MusicJumpActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ResourceHelper.debugLog
import app.widget.data.ClickActionType as RecordType
import app.widget.data.FilmMusicWidgetData as WidgetRecord
import app.widget.music.SettingAgreementIntentFactory as ActivityClickIntentFactory
import app.widget.music.MusicPreviewData
import filmmusic.AppContextHolder
import app.explore3.ImageUtils.loadScaledBitmap as decodeBitmap
import app.explore3.AppPrefs.getPref as getPreference
import app.explore3.ActivityLauncher
import utils.toggleNotificationListener

class Common2x2FilmMusicWidget(context: Context) : BaseWidget<String>(
    context,
    Common2x2WidgetProvider::class,
    R.layout.widget_2x2_film_music_container,
    "film-music"
) {

    override fun widgetType() = "film-music"

    override fun widgetFamily(): String = "small"

    /**
     * The factory is built with an empty array and a zero argument.
     */
    override val requireVipClickIntentFactory: ClickIntentFactory = ActivityClickIntentFactory(emptyArray(), 0)

    /**
     * Set on the first render so that toggleNotificationListener runs only once for each instance.
     */
    private var isToggle = false

    /**
     * Holds the intent returned when the timer service starts; non-null means the service has been
     * started by this instance.
     */
    private var mTimerIntent: Intent? = null

    /**
     * Set by each onRender pass before setOnClickAction reads it, so a tap on the prompt state
     * opens MusicJumpActivity.
     */
    private var noMusic = false

    private fun bindService() {
        // Guards against starting the service again on every re-render of a playing track.
        if (mTimerIntent == null) {
            mTimerIntent = startTimerService(context)
        }
    }

    private fun setOnClickAction(
        remoteViews: RemoteViews,
        record: WidgetRecord,
        appWidgetId: Int
    ) {
        // In the "nothing playing" state the tap opens MusicJumpActivity, whatever the record's
        // click type is.
        if (noMusic) {
            remoteViews.setClickAction(
                android.R.id.background,
                MusicJumpActivity::class.java,
                flags = 469762048,
                appWidgetId = appWidgetId,
                dataId = record.id
            )
        } else {
            if (record.clickActionType == RecordType.WIDGET_APP) {
                remoteViews.setClickAction(
                    android.R.id.background,
                    FilmMusicSettingActivity::class.java,
                    appWidgetId = appWidgetId,
                    dataId = record.id
                )
            } else {
                // The broadcast goes back to the provider class with a fixed action, and layoutId
                // is used as the request code. FLAG_UPDATE_CURRENT reuses one PendingIntent across
                // re-renders instead of stacking new ones.
                remoteViews.setOnClickPendingIntent(android.R.id.background, PendingIntent.getBroadcast(
                    context,
                    remoteViews.layoutId,
                    Intent(context, provider.java).apply {
                        action = "io.belvinor.android.box.widget.music.ACTION_WIDGET_BG_CLICK"
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ))
            }
        }
    }

    /**
     * Callers must be in a coroutine, because cover loading switches to Dispatchers.IO; isPreview
     * switches every data source from preferences to widgetPreview and skips the click setup.
     */
    suspend fun onRender(
        remoteViews: RemoteViews,
        appWidgetId: Int,
        isPreview: Boolean = false,
        record: WidgetRecord,
        widgetPreview: MusicPreviewData? = null,
        options: Size? = null
    ) {
        if (!isToggle) {
            isToggle = true
            context.toggleNotificationListener()
        }
        // Elvis binds tighter than the comparison, so a missing size counts as 170dp and is never
        // narrow; a height of 100dp is at or below 120dp and selects the compact layout.
        val isVeryNarrow = options?.height ?: context.dpToPx(170) <= context.dpToPx(120)
        if (isVeryNarrow) {
            updateSmallPreview(remoteViews)
        }
        if (isVeryNarrow) {
            remoteViews.setViewPadding(R.id.music_container, 0, 0, 0, 0)
        }

        val musicName = if (!isPreview)
            getPreference("", "key_notification_music_name")
        else widgetPreview?.name ?: ""

        // Every branch below adds exactly one child to music_container, so clearing first keeps
        // re-renders from stacking covers.
        remoteViews.removeAllViews(R.id.music_container)

        // Without notification-listener access there is no track data at all; previews skip this
        // check because they use sample data.
        if (!ActivityLauncher.isNotificationListenerEnabled(context) && !isPreview) {
            // This state keeps the record-based tap action rather than the MusicJumpActivity one.
            noMusic = false

            remoteViews.setTextViewText(R.id.tv_less_title, context.getString(R.string.music_widget_title_not_open_vip))
            remoteViews.setViewVisibility(R.id.tv_less_title, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.music_name, View.GONE)
            remoteViews.setViewVisibility(R.id.music_singer, View.GONE)

            renderBackground(remoteViews, appWidgetId, R.drawable.widget_music_back)
            updateMusicImageForEmpty(remoteViews)
        } else if (musicName.isEmpty() && !isPreview) {
            noMusic = true

            remoteViews.setTextViewText(R.id.music_name, context.getString(R.string.music_widget_title_not_play_music))
            remoteViews.setViewVisibility(R.id.tv_less_title, View.VISIBLE)
            remoteViews.setTextViewText(
                R.id.tv_less_title,
                context.getString(R.string.music_widget_title_not_play_music)
            )
            remoteViews.setViewVisibility(R.id.music_name, View.GONE)
            remoteViews.setViewVisibility(R.id.music_singer, View.GONE)

            renderBackground(remoteViews, appWidgetId, R.drawable.widget_music_back)
            updateMusicImageForEmpty(remoteViews)
        } else {
            noMusic = false
            remoteViews.setViewVisibility(R.id.tv_less_title, View.GONE)
            remoteViews.setViewVisibility(R.id.music_name, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.music_singer, View.VISIBLE)
            remoteViews.setTextViewText(R.id.music_name, musicName)

            // 歌手
            val musicSinger = if (isPreview) {
                widgetPreview?.singerName ?: ""
            } else {
                getPreference("", "key_notification_music_singer")
            }

            // 图片路径
            val musicImagePath = if (isPreview) {
                widgetPreview?.image ?: ""
            } else {
                getPreference("", "key_notification_music_image_path")
            }

            if (isPreview) {
                val bg = widgetPreview?.imageBgRes ?: R.drawable.widget_music_preview_back

                renderBackground(
                    remoteViews,
                    appWidgetId,
                    bg,
                    true
                )
            } else {
                // For a live widget with a saved background file, the image is loaded by file URI
                // in place of a drawable.
                val bgImagePath = getPreference("", "key_small_music_widget_bg_path")
                if (bgImagePath.isNotEmpty()) {
                    remoteViews.setImageViewUri(
                        R.id.widget_background,
                        with(WidgetUtils) { context.getFileUri(File(bgImagePath)) }
                    )
                }
            }

            // A track without a cover path falls back to the default background and placeholder
            // cover, which replaces any custom background set just above.
            if (musicImagePath.isEmpty()) {
                renderBackground(remoteViews, appWidgetId, R.drawable.widget_music_back)
                updateMusicImageForEmpty(remoteViews)
            } else {
                // When the player is not active the plain cover is added; otherwise the same cover
                // is placed inside the extra frame layout.
                if (!AppContextHolder.filmMusicPlaying && !isPreview) {
                    val imageRemoteView = RemoteViews(context.packageName, R.layout.widget_2x2_musics_image)
                    withContext(Dispatchers.IO) {
                        updateImage(imageRemoteView, musicImagePath)
                    }
                    remoteViews.addView(R.id.music_container, imageRemoteView)
                } else {
                    // The cover is wrapped in an extra frame layout
                    val imageRemoteView = RemoteViews(context.packageName, R.layout.widget_2x2_musics_image)
                    withContext(Dispatchers.IO) {
                        updateImage(imageRemoteView, musicImagePath)
                    }
                    val imageRemoteView2 = RemoteViews(context.packageName, R.layout.widget_2x2_musics_image_new)
                    // In the compact layout the nested cover gets 18dp of padding on each side so
                    // that it fits the smaller cell.
                    if (isVeryNarrow) {
                        val padding = context.dpToPx(18)
                        imageRemoteView.setViewPadding(R.id.iv_music, padding, padding, padding, padding)
                    }
                    imageRemoteView2.addView(R.id.fl_music, imageRemoteView)
                    remoteViews.addView(R.id.music_container, imageRemoteView2)
                }
            }

            if (musicSinger.isNotEmpty()) {
                remoteViews.setViewVisibility(R.id.music_singer, View.VISIBLE)
                remoteViews.setTextViewText(R.id.music_name, musicName)
                remoteViews.setTextViewText(R.id.music_singer, musicSinger)
            }

            // Only the "track shown" state starts the timer service.
            bindService()
        }

        if (!isPreview) {
            setOnClickAction(remoteViews, record, appWidgetId)
        }
    }

    /**
     * Draws a rounded drawable into widget_background using the shared corner radius dimension.
     */
    private suspend fun renderBackground(
        remoteViews: RemoteViews,
        appWidgetId: Int,
        @DrawableRes backgroundRes: Int,
        isPreview: Boolean = false
    ) {
        debugLog(null) { "loadRoundedBitmap $isPreview" }
        renderRoundedImage(
            remoteViews,
            appWidgetId,
            R.id.widget_background,
            backgroundRes,
            context.dimenToPx(R.dimen.widget_corner_radius),
            if (isPreview) Size(context.dpToPx(170), context.dpToPx(170)) else null,
            backgroundRes
        )
    }

    /**
     * Fills iv_music from a URL, a content URI or a local file path. Any failure is caught and
     * printed, which leaves the view's previous image in place.
     */
    suspend fun updateImage(remoteViews: RemoteViews, imagePath: String) {
        try {
            // Remote and content sources go through Glide: override caps decoding at 300 by 300
            // pixels, and get() blocks, which is why callers run this on Dispatchers.IO.
            val bitmap: Bitmap? = if (imagePath.startsWith("http")) {
                Glide.with(context).asBitmap()
                    .load(imagePath)
                    .override(300, 300)
                    .submit(context.dpToPx(80), context.dpToPx(80))
                    .get()
            } else if (imagePath.startsWith("content")) {
                // Content URIs are opened through Glide, which reads them via the content
                // resolver and, like the remote branch, blocks on get().
                val uri = Uri.parse(imagePath)
                Glide.with(context).asBitmap()
                    .load(uri)
                    .override(300, 300)
                    .submit(context.dpToPx(80), context.dpToPx(80))
                    .get()
            } else {
                // Any other path goes through the local decoder, with the placeholder drawable and
                // bitmapRatio passed in.
                decodeBitmap(R.drawable.widget_music_placeholder, imagePath, bitmapRatio)
            }
            val loadedBitmap = withContext(Dispatchers.IO) { bitmap }
            // A null bitmap leaves iv_music unchanged.
            loadedBitmap?.let {
                remoteViews.setImageViewBitmap(R.id.iv_music, it)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a cover child showing the default image, which keeps music_container at one child in
     * the empty states.
     */
    private fun updateMusicImageForEmpty(remoteViews: RemoteViews) {
        val imageRemoteViews = RemoteViews(context.packageName, R.layout.widget_2x2_musics_image)
        imageRemoteViews.setImageViewResource(R.id.iv_music, R.drawable.widget_default_music_link)
        remoteViews.addView(R.id.music_container, imageRemoteViews)
    }

    private fun updateSmallPreview(remoteViews: RemoteViews) {
        // Smaller text sizes for the compact layout: 14dp for the title and 10dp for the singer.
        remoteViews.setTextViewTextSize(R.id.music_name, TypedValue.COMPLEX_UNIT_DIP, 14f)
        remoteViews.setTextViewTextSize(R.id.music_singer, TypedValue.COMPLEX_UNIT_DIP, 10f)
    }


    override suspend fun onRenderData(
        views: RemoteViews,
        data: String,
        widgetId: Int,
    ) {
        val db: AppDb = DbProvider.getInstance().db
        // The desktop widget row maps the app widget id to a position, and that position is the
        // film-music record id. When no row exists, -1 is used, and a default WidgetRecord is used
        // when nothing is found.
        val media = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
        val record = db.filmMusicWidgetDao().findById(media?.position ?: -1)
            ?: WidgetRecord()

        onRender(
            views,
            widgetId,
            false,
            record,
            null,
        )
    }

    /**
     * Looks up the record by widgetId directly and returns an empty string when no record or
     * pattern exists.
     */
    override fun pattern(widgetId: Int): String {
        val recordPattern = DbProvider.getInstance().db.filmMusicWidgetDao().findById(widgetId)?.pattern
        return recordPattern ?: ""
    }

    override var cachedData: String? = null


    /**
     * The JVM name keeps this method from clashing with the setCachedData accessor that the
     * overridden var property already generates.
     */
    @JvmName("putCachedData")
    fun setCachedData(data: String?) {
        cachedData = data
    }

    /**
     * Stops the service only if this instance started it, and clears the intent so that a later
     * render can start it again.
     */
    override fun onWidgetDisabled() {
        if (mTimerIntent != null) {
            stopTimerService(context)
            mTimerIntent = null
        }
    }

    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
        val db: AppDb = DbProvider.getInstance().db
        val media = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
        val record = db.filmMusicWidgetDao().findById(media?.position ?: -1)
            ?: WidgetRecord()

        onRender(
            views,
            widgetId,
            false,
            record,
            null,
        )
    }

    override suspend fun onRequest(data: Int?) {
    }

    /**
     * Returns null when no record is given; otherwise it renders with sample track data, widget id
     * 0 and the requested size, so no click action is set.
     */
    suspend fun renderPreview(record: WidgetRecord?, size: Size): RemoteViews? {
        record ?: return null
        val remoteViews = RemoteViews(context.packageName, layoutId)
        val preview = MusicPreviewData(
            "Empty Love",
            "Lulleaux/Kid Princess",
            "https://cdn.example/preview/cover.jpeg",
            R.drawable.widget_music_preview_back
        )

        onRender(
            remoteViews,
            0,
            true,
            record,
            preview,
            options = size
        )

        return remoteViews
    }
}
