/*
 * Renders a medium iPod-style music widget from now-playing details kept in app preferences, or
 * from a preview object, together with per-widget settings read from the widget repository. Both
 * render entry points look up the widget row, use its position as the music data id (falling back
 * to a default IpodMusicWidgetData), and hand off to onRender. onRender applies light or dark
 * drawables, then either shows an offline or nothing-playing message and returns early, or fills
 * in title, singer and artwork, starts the timer service and wires the click targets. Artwork
 * loading produces a rounded thumbnail plus a blurred background tinted from the artwork palette.
 * The instance keeps state across renders in mTimerIntent, isToggle and noMusic.
 */
package io.belvinor.android.box.widget.music

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.core.net.toFile
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.IpodMusicSettingActivity
import io.belvinor.android.box.ui.music.MusicJumpActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import files.FileUtils.createFile
import app.db.migration.WidgetRepository as AppDbHolder
import app.widget.WidgetUtils.getFileUri
import app.widget.WidgetUtils.startWidgetService as startTimer
import app.widget.WidgetUtils.stopWidgetService as stopTimer
import app.measurement.PlaybackTracker
import app.widget8.IntentFactory
import app.widget9.BaseWidget
import app.widget.music.MusicSettingIntentFactory
import app.widget.music.MusicPreviewData
import app.explore3.ImageUtils
import app.explore3.AppPrefs
import app.explore3.createTriColorBitmap as createCirclesBitmap
import app.explore3.ImageUtils.decodeScaledFile
import app.explore3.fastBlur
import app.explore3.DateFormats.pictureDir as getDateFormat
import app.explore3.isConnectedToNetwork
import app.explore3.ImageHelper.saveBitmap
import utils.toggleNotificationListener
import app.widget.data.IpodMusicWidgetData
import app.widget.data.ClickActionType
import dimen.dpToPx

class IpodMusic4x2Widget(context: Context) :
    BaseWidget<String>(context, Common4x2WidgetProvider::class, R.layout.ipod_music_widget, "ipod-music") {
    /**
     * Non-null only after bindService has started the timer service from this instance;
     * onWidgetDisabled uses it to decide whether there is anything to stop.
     */
    private var mTimerIntent: Intent? = null
    override var cachedData: String? = null

    override val requireVipClickIntentFactory: IntentFactory = MusicSettingIntentFactory(arrayOf(), 1)

    override fun widgetFamily(): String = "medium"

    override fun widgetType(): String = "ipod-music"

    /**
     * Returns the same single feature whatever appWidgetId is passed, including null.
     */
    override fun usedVipFeatures(appWidgetId: Int?): List<String> = listOf("WIDGET")

    override suspend fun onRequest(appWidgetId: Int?) {

    }

    /**
     * A missing widget row gives position -1, which goes into the id lookup; if that finds
     * nothing, a default IpodMusicWidgetData is rendered.
     */
    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        val db = AppDbHolder.getInstance().db
        val widget = AppDbHolder.getWidgetByAppWidgetId(appWidgetId)
        val data = AppDbHolder.getIpodMusicById(widget?.position ?: -1) ?: IpodMusicWidgetData()

        onRender(views, appWidgetId, data = data)
    }

    /**
     * Stops the timer only if this instance started it, and clears the field so a later render can
     * start it again.
     */
    override fun onWidgetDisabled() {
        if (mTimerIntent != null) {
            context.stopTimer()
            mTimerIntent = null
        }
    }

    /**
     * The data string is not read; the music settings come from the repository, just as in
     * onRenderDefault.
     */
    override suspend fun onRenderData(remoteViews: RemoteViews, data: String, appWidgetId: Int) {
        val db = AppDbHolder.getInstance().db
        val widget = AppDbHolder.getWidgetByAppWidgetId(appWidgetId)
        val d = AppDbHolder.getIpodMusicById(widget?.position ?: -1) ?: IpodMusicWidgetData()

        onRender(remoteViews, appWidgetId, data = d)
    }

    /**
     * customDelete switches to preview mode: name, singer and image come from preview instead of
     * preferences, the network and empty-name checks are skipped, and no click actions are set.
     * widgetSize defaults to the measured size of appWidgetId.
     */
    suspend fun onRender(
        views: RemoteViews, appWidgetId: Int, customDelete: Boolean = false, data: IpodMusicWidgetData,
        preview: MusicPreviewData? = null, widgetSize: Size? = getWidgetSize(appWidgetId)
    ) {
        // Toggles the notification listener only on this instance's first render; later renders
        // skip it because isToggle stays true.
        if (!isToggle) {
            isToggle = true
            context.toggleNotificationListener()
        }

        // If the size is unknown the height is taken as 170dp, which is above the 140dp threshold,
        // so the full-size layout is kept. Example: a 120dp-tall widget gets the compact paddings
        // and text sizes.
        val heightRemoteView = widgetSize?.height ?: context.dpToPx(170)
        if (heightRemoteView <= context.dpToPx(140)) {
            updateSmallPreview(views)
        }

        // Any pattern other than LIGHT, including DARK or an empty string, gets the dark drawable
        // set.
        if (data.pattern == PATTERN_LIGHT) {
            views.setImageViewResource(R.id.music_time_bg, R.drawable.d_ipod_music_timebg)
            views.setImageViewResource(R.id.music_line, R.drawable.d_ipod_line_w)
            views.setImageViewResource(R.id.music_dash_1, R.drawable.d_ipod_time_check_w)
            views.setImageViewResource(R.id.music_dot_1, R.drawable.d_ipod_time_dot_w)
            views.setImageViewResource(R.id.music_dash_2, R.drawable.d_ipod_time_dash_w)
            views.setImageViewResource(R.id.music_dot_2, R.drawable.d_ipod_time_dot_w_2)
        } else {
            views.setImageViewResource(R.id.music_time_bg, R.drawable.d_ipod_music_timebg_black)
            views.setImageViewResource(R.id.music_line, R.drawable.d_ipod_line_b)
            views.setImageViewResource(R.id.music_dash_1, R.drawable.d_ipod_time_check_b)
            views.setImageViewResource(R.id.music_dot_1, R.drawable.d_ipod_time_dot_b)
            views.setImageViewResource(R.id.music_dash_2, R.drawable.d_ipod_time_dash_b)
            views.setImageViewResource(R.id.music_dot_2, R.drawable.d_ipod_time_dot_b_2)
        }

        val name: String =
            if (!customDelete) {
                AppPrefs.getPref("", "key_notification_music_name")
            } else {
                preview?.name ?: ""
            }

        // The offline check comes before the empty-name check, so an offline device shows the
        // no-network text even when a track name is stored. Both early returns leave tips_layout,
        // music_info and play_layout visibility as they were and do not start the timer.
        if (!context.isConnectedToNetwork && !customDelete) {
            views.setTextViewText(R.id.music_name, this.context.getString(R.string.not_network))
            views.setTextViewText(R.id.singer, this.context.getString(R.string.click_to_open_play_music))
            // Here customDelete is false, so noMusic is simply name.isEmpty(). An offline widget
            // with a stored track name therefore still gets the play, next and previous
            // broadcasts.
            noMusic = name.isEmpty() && !customDelete
            if (!customDelete) {
                setOnClickAction(views, data, appWidgetId)
            }
            return
        }

        if (name.isEmpty() && !customDelete) {
            views.setTextViewText(R.id.music_name, this.context.getString(R.string.no_play_music))
            views.setTextViewText(R.id.singer, this.context.getString(R.string.click_to_open_play_music))
            noMusic = name.isEmpty() && !customDelete
            if (!customDelete) {
                setOnClickAction(views, data, appWidgetId)
            }
            return
        }

        views.setViewVisibility(R.id.tips_layout, View.GONE)
        views.setViewVisibility(R.id.music_info, View.VISIBLE)
        views.setViewVisibility(R.id.play_layout, View.VISIBLE)

        // Caps the decode ratio that updateImage passes to decodeScaledFile for local files at
        // 0.4.
        if (bitmapRatio > 0.4f) {
            bitmapRatio = 0.4f
        }
        views.setTextViewText(R.id.music_name, name)

        val singer: String =
            if (customDelete) {
                preview?.singerName ?: ""
            } else {
                AppPrefs.getPref("", "key_notification_music_singer")
            }
        val img: String =
            if (customDelete) {
                preview?.image ?: ""
            } else {
                AppPrefs.getPref("", "key_notification_music_image_path")
            }

        // Image loading runs on the IO dispatcher because updateImage blocks on Glide's get(), and
        // Glide does not allow that on the main thread.
        if (img.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                updateImage(views, img)
            }
        }

        // When the singer string is empty, the singer view's visibility and text are left as they
        // were.
        if (singer.isNotEmpty()) {
            views.setViewVisibility(R.id.singer, View.VISIBLE)
            views.setTextViewText(R.id.music_name, name)
            views.setTextViewText(R.id.singer, singer)
        }

        bindService()
        // noMusic must be set before setOnClickAction, which reads it to choose between the
        // open-player action and the playback controls.
        noMusic = name.isEmpty() && !customDelete
        if (!customDelete) {
            setOnClickAction(views, data, appWidgetId)
        }
    }

    private var noMusic: Boolean = false

    override fun pattern(appWidgetId: Int): String {
        // Looks up the music data by appWidgetId directly, not via the widget row's position as
        // the render methods do; a miss yields an empty string.
        val pattern = AppDbHolder.getIpodMusicById(appWidgetId)?.pattern ?: ""
        return pattern
    }

    private var isToggle = false

    private fun bindService() {
        if (mTimerIntent == null) {
            mTimerIntent = context.startTimer()
        }
    }

    /**
     * All broadcast PendingIntents share views.layoutId as their request code. They stay distinct
     * because each Intent has a different action. FLAG_IMMUTABLE satisfies the requirement on
     * recent Android versions that every PendingIntent declare its mutability.
     */
    private fun setOnClickAction(views: RemoteViews, data: IpodMusicWidgetData, appWidgetId: Int) {
        // With no track, only the background is clickable and it opens MusicJumpActivity; the
        // play, next and previous buttons are given no click actions in this branch.
        if (noMusic) {
            // 点击打开即可播放对应的音乐
            val flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            views.setClickAction(
                android.R.id.background,
                MusicJumpActivity::class.java,
                flags = flag,
                appWidgetId = appWidgetId,
                dataId = data.id
            )
        } else {
            // WIDGET_APP opens the settings screen for this widget and data id; any other type
            // sends a background-click broadcast to the provider.
            if (data.clickActionType == ClickActionType.WIDGET_APP) {
                views.setClickAction(
                    android.R.id.background,
                    IpodMusicSettingActivity::class.java,
                    appWidgetId = appWidgetId,
                    dataId = data.id
                )
            } else { // 指定APP
                val pi =
                    PendingIntent.getBroadcast(
                        context,
                        views.layoutId,
                        Intent(context, provider()).setAction("io.belvinor.android.box.widget.music.ACTION_WIDGET_BG_CLICK"),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                views.setOnClickPendingIntent(android.R.id.background, pi)
            }

            // Play/pause, next and previous each send their own broadcast action to the widget
            // provider class.
            val pi =
                PendingIntent.getBroadcast(
                    context,
                    views.layoutId,
                    Intent(context, provider()).setAction("io.belvinor.android.box.widget.music.MUSIC_PLAY_CLICK"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            views.setOnClickPendingIntent(R.id.music_on, pi)

            val piNext =
                PendingIntent.getBroadcast(
                    context,
                    views.layoutId,
                    Intent(context, provider()).setAction("io.belvinor.android.box.widget.music.ACTION_MUSIC_NEXT_CLICK"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            views.setOnClickPendingIntent(R.id.btn_next, piNext)

            val piPrev =
                PendingIntent.getBroadcast(
                    context,
                    views.layoutId,
                    Intent(context, provider()).setAction("io.belvinor.android.box.widget.music.ACTION_MUSIC_PREVIOUS_CLICK"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            views.setOnClickPendingIntent(R.id.btn_previous, piPrev)
        }
    }

    /**
     * Failures in palette extraction, drawing, blurring or saving are printed and swallowed, so
     * the previous background stays in place.
     */
    private suspend fun renderInfoBgImage(views: RemoteViews, bitmap: Bitmap) {
        try {
            val pg = Palette.from(bitmap).generate()

            // Each colour falls back in a chain. Background: dark muted, then muted, then red.
            // First circle: light vibrant, then vibrant, then the background colour. Second
            // circle: dark vibrant, then dominant, then yellow.
            val colorBg = pg.getDarkMutedColor(pg.getMutedColor(Color.RED))
            val colorC1 = pg.getLightVibrantColor(pg.getVibrantColor(colorBg))
            val colorC2 = pg.getDarkVibrantColor(pg.getDominantColor(Color.YELLOW))

            val bmpCircle = context.createCirclesBitmap(colorBg, colorC1, colorC2)
            // Blurs the three-colour circle bitmap with radius 60; if the result is null, nothing
            // is saved and the background is left unchanged.
            val bmpCircleBlur = fastBlur(60, bmpCircle)

            if (bmpCircleBlur != null) {
                // The blurred image is saved as a JPEG at quality 100 under a fixed file name,
                // then exposed to the launcher as a URI, since RemoteViews references the image by
                // URI rather than carrying the bitmap.
                val path =
                    saveBitmap(bmpCircleBlur,
                        createFile(getDateFormat(), "PIC_IPOD_MUSIC_INFO_BG_M.jpeg"),
                        100
                    )
                val uri = context.getFileUri(File(path))

                // Clears the container first so that repeated renders replace the background
                // instead of stacking new layers.
                views.removeAllViews(R.id.bg_layout)
                val viewBg = RemoteViews(context.packageName, R.layout.d_ipod_music_info_bg)
                viewBg.setImageViewUri(R.id.music_bg, uri)

                // Debug builds wrap the background in an extra scale layout before adding it.
                if (io.belvinor.android.box.BuildConfig.DEBUG) {
                    val viewScale = RemoteViews(context.packageName, R.layout.d_ipod_music_info_bg_scale)
                    viewScale.addView(R.id.scale_layout, viewBg)
                    views.addView(R.id.bg_layout, viewScale)
                } else {
                    views.addView(R.id.bg_layout, viewBg)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Source is chosen by prefix: "http" goes through Glide as a URL, "content" goes through Glide
     * as a URI, and anything else is treated as a file path. Errors are printed and swallowed.
     */
    suspend fun updateImage(
        views: RemoteViews,
        img: String
    ) {
        try {
            var bitmap: Bitmap? = null
            when {
                // The http request is overridden to 300x300 and also submitted at 80dp square;
                // get() blocks until the load finishes.
                img.startsWith("http") ->
                    bitmap =
                        Glide.with(context).asBitmap()
                            .load(img)
                            .override(300, 300)
                            .submit(
                                context.dpToPx(80),
                                context.dpToPx(80)
                            ).get()
                // content strings are loaded through Glide as URIs and delivered at 80dp square.
                img.startsWith("content") -> {
                    bitmap =
                        Glide.with(context).asBitmap()
                            .load(Uri.parse(img))
                            .submit(
                                context.dpToPx(80),
                                context.dpToPx(80)
                            ).get()
                }
                else -> {
                    // Local paths are decoded with the current bitmapRatio, which onRender caps at
                    // 0.4.
                    bitmap = decodeScaledFile(img, bitmapRatio)
                }
            }

            // A missing bitmap skips both the tinted background and the thumbnail, leaving
            // whatever images were already there.
            if (bitmap == null) return

            // The background is built from the original bitmap before it is rounded into the
            // thumbnail.
            renderInfoBgImage(views, bitmap)

            val targetBitmap =
                withContext(Dispatchers.IO) {
                    // Rounds the artwork with radius 50 on the IO dispatcher; a null result leaves
                    // the image view unchanged.
                    ImageUtils.fastRoundBitmap(bitmap, 50)
                }
            targetBitmap?.let { views.setImageViewBitmap(R.id.image, it) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // Smaller paddings and text sizes for short widget heights
    private fun updateSmallPreview(views: RemoteViews) {
        // playPd (15dp) pads only the right and bottom of play_layout; playLess (8dp) pads all
        // four sides of each control button.
        val playPd = context.dpToPx(15)
        val playLess = context.dpToPx(8)
        views.setViewPadding(R.id.music_on, playLess, playLess, playLess, playLess)
        views.setViewPadding(R.id.btn_next, playLess, playLess, playLess, playLess)
        views.setViewPadding(R.id.btn_previous, playLess, playLess, playLess, playLess)

        views.setViewPadding(R.id.click_layout, 0, 0, context.dpToPx(10), 0)

        views.setTextViewTextSize(
            R.id.music_name,
            TypedValue.COMPLEX_UNIT_DIP,
            14f
        )
        views.setTextViewTextSize(
            R.id.singer,
            TypedValue.COMPLEX_UNIT_DIP,
            10f
        )

        views.setViewPadding(R.id.play_layout, 0, 0, playPd, playPd)
    }

    /**
     * The pattern values compared against IpodMusicWidgetData.pattern in onRender; only LIGHT is
     * checked explicitly.
     */
    companion object {
        const val PATTERN_DARK = "DARK"
        const val PATTERN_LIGHT = "LIGHT"
    }
}
