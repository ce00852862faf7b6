/*
 * Renders a 4x2 music widget from the now-playing track details stored in preferences, or from
 * fixed sample data when it builds a preview. The render entry points look up the widget's
 * FilmMusicWidgetData through its desktop widget row and pass it to onRender. onRender picks one
 * of three states (listener off, nothing playing, track shown), fills in the artwork and the play
 * button, and then wires the click targets. onRender writes the noMusic field that
 * setOnClickAction reads, so the two must run in that order. A widget service is started the first
 * time a track is shown and stopped when the widget is disabled.
 */
package io.belvinor.android.box.widget.music

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.net.toFile
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import app.explore3.ImageUtils
import app.explore3.ActivityLauncher
import app.widget.WidgetUtils
import filmmusic.AppContextHolder
import utils.toggleNotificationListener
import app.explore3.AppPrefs as Prefs
import app.db.migration.WidgetRepository as AppContainer
import density.DensityUtils
import app.widget.music.MusicPreviewData
import app.widget.music.SettingAgreementIntentFactory as VipClickIntentFactoryImpl
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.FilmMusicSettingActivity
import io.belvinor.android.box.ui.music.MusicJumpActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ResourceHelper
import util.ScreenMetrics
import app.widget8.IntentFactory as RequireVipClickIntentFactory
import app.widget9.BaseWidget
import app.widget.data.ClickActionType
import app.widget.data.FilmMusicWidgetData

/**
 * Passes the 4x2 provider, the layout and the "film-music" type key to BaseWidget; the String type
 * argument matches cachedData and the data handed to onRenderData.
 */
class CommonFilmMusicWidget(context: Context) : BaseWidget<String>(
    context,
    Common4x2WidgetProvider::class, R.layout.widget_common_4x2_film_music, "film-music"
) {
    /**
     * Holds the intent returned when the widget service starts; non-null means this instance
     * started it, and both bindService and onWidgetDisabled use that as their guard.
     */
    private var mTimerIntent: Intent? = null

    override val requireVipClickIntentFactory: RequireVipClickIntentFactory =
        VipClickIntentFactoryImpl(emptyArray<Pair<String, Any?>>(), 0)

    /**
     * Ignores appWidgetId and returns the same single feature for every widget.
     */
    override fun usedVipFeatures(appWidgetId: Int?): List<String> {
        return listOf("WIDGET")
    }

    /**
     * Treats position as a FilmMusicWidgetData id; a missing row or a null pattern yields an empty
     * string, which matches neither pattern constant.
     */
    override fun pattern(position: Int): String {
        val widgetData = AppContainer.instances.db.filmMusicWidgetDao().findById(position)
        return widgetData?.pattern ?: ""
    }

    /**
     * Starts the service at most once per instance; later calls do nothing while mTimerIntent is
     * set.
     */
    private fun bindService() {
        mTimerIntent ?: run {
            mTimerIntent = WidgetUtils.startWidgetService(context)
        }
    }

    /**
     * These values are compared against FilmMusicWidgetData.pattern; only PATTERN_MUSIC_NORMAL is
     * tested directly, so any other value takes the second artwork layout.
     */
    companion object {
        const val PATTERN_MUSIC_NORMAL = "MUSIC_NORMAL"
        const val PATTERN_MUSIC_IPOD = "MUSIC_IPOD"
    }

    /**
     * Per-instance flag, so the notification listener toggle in onRender runs once, on the first
     * render, and not on every update.
     */
    private var isToggle = false
    /**
     * Set by onRender and read by setOnClickAction; it is true only when the listener is enabled
     * but no track name is stored.
     */
    private var noMusic: Boolean = false

    /**
     * Builds the whole widget into views; size defaults to the host-reported widget size and may
     * be null.
     */
    suspend fun onRender(
        views: RemoteViews,
        appWidgetId: Int,
        isPreview: Boolean = false,
        data: FilmMusicWidgetData,
        musicPreviewData: MusicPreviewData? = null,
        size: Size? = getWidgetSize(appWidgetId),
    ) {
        // The log shows the 140dp threshold in pixels beside the widget height in pixels and in
        // dp; a null size is logged as 0 dp.
        ResourceHelper.log(null) {
            "CommonFilmMusicWidget onRender " +
                    "${data.pattern} 140:${DensityUtils.dp2px(context, 140)} ${size?.height} " +
                    "${DensityUtils.px2dp(context, size?.height ?: 0)} ${AppContextHolder.filmMusicPlaying}"
        }
        if (!isToggle) {
            isToggle = true
            context.toggleNotificationListener()
        }

        // A missing size is treated as 170dp, which is above the 140dp threshold, so unknown sizes
        // render as the large layout. For example, at density 2.0 the threshold is 280px, so a
        // 300px-tall widget is not small.
        val widgetHeight = size?.height ?: DensityUtils.dp2px(context, 170)
        val isSmallWidget = widgetHeight <= DensityUtils.dp2px(context, 140)
        // Compact paddings and text sizes are applied before any branch, so they hold in every
        // state.
        if (isSmallWidget) {
            updateSmallPreview(views)
        }
        // True for PATTERN_MUSIC_NORMAL, which selects imageContainer1 and the group layout; any
        // other pattern selects imageContainer2 and the single layout.
        val isIPodPattern = data.pattern == PATTERN_MUSIC_NORMAL
        // 音乐名称
        val musicName = if (!isPreview) {
            Prefs.get("", "key_notification_music_name")
        } else {
            musicPreviewData?.name ?: ""
        }
        // Both empty states require a non-preview render, so previews always reach the last branch
        // with the sample track.
        if (!ActivityLauncher.isNotificationListenerEnabled(context) && !isPreview) {
            // Because noMusic is cleared here, a tap on the background follows the clickActionType
            // route instead of opening MusicJumpActivity.
            noMusic = false
            views.setTextViewText(R.id.tv_no_music, context.getString(R.string.click_music_open))
            views.setViewVisibility(R.id.tv_no_music, View.VISIBLE)
            views.setViewVisibility(R.id.musicBtns, View.GONE)
            views.setViewVisibility(R.id.ll_singer, View.GONE)
            renderBackground(views, appWidgetId, R.drawable.ic_widget_content_bg, false)
            // The third argument is the pattern flag, not the height check, so the placeholder
            // layout follows the pattern.
            updateMusicImageForEmpty(views, isPreview, isIPodPattern)
        } else if (musicName.isEmpty() && !isPreview) {
            // An empty stored name with the listener on means nothing is playing; the title and
            // the notice both show the same text.
            noMusic = true
            views.setTextViewText(
                R.id.musicTitle,
                context.getString(R.string.widget_not_play_desc)
            )
            views.setViewVisibility(R.id.tv_no_music, View.VISIBLE)
            views.setTextViewText(
                R.id.tv_no_music,
                context.getString(R.string.widget_not_play_desc)
            )
            views.setViewVisibility(R.id.musicBtns, View.GONE)
            views.setViewVisibility(R.id.ll_singer, View.GONE)
            renderBackground(views, appWidgetId, R.drawable.ic_widget_content_bg, false)
            updateMusicImageForEmpty(views, isPreview, isIPodPattern)
        } else {
            // A track is shown: the buttons and the singer row become visible, and the title is
            // set from the stored or sample name.
            noMusic = false

            views.setViewVisibility(R.id.tv_no_music, View.GONE)
            views.setViewVisibility(R.id.musicBtns, View.VISIBLE)
            views.setViewVisibility(R.id.ll_singer, View.VISIBLE)
            views.setTextViewText(R.id.musicTitle, musicName)

            val singerName = if (isPreview) {
                musicPreviewData?.singerName ?: ""
            } else {
                Prefs.get("", "key_notification_music_singer")
            }
            val musicImgPath = if (isPreview) {
                musicPreviewData?.image ?: ""
            } else {
                Prefs.get("", "key_notification_music_image_path")
            }
            // Previews get a rounded gradient sized to the screen width minus 40dp by 170dp. Real
            // widgets show a saved background file if one is stored; otherwise ivContent is left
            // unchanged.
            if (isPreview) {
                val bgRes = musicPreviewData?.imageBgRes ?: R.drawable.bg_gradient_music2
                renderBackground(views, appWidgetId, bgRes, true)
            } else {
                val mediumBgPath = Prefs.get("", "key_medium_music_widget_bg_path")
                if (mediumBgPath.isNotEmpty()) {
                    val bitmap = with(WidgetUtils) { context.getFileUri(File(mediumBgPath)) }
                    views.setImageViewUri(R.id.ivContent, bitmap)
                }
            }
            // With no artwork path, the same placeholder path as the empty states is used.
            if (musicImgPath.isEmpty()) {
                updateMusicImageForEmpty(views, isPreview, isIPodPattern)
            } else {
                // Both containers are cleared here; only one of them then receives a child, while
                // the other is hidden.
                views.removeAllViews(R.id.clImage1)
                views.removeAllViews(R.id.clImage2)
                // Non-normal pattern: the artwork bitmap is set on ivSmallImage of the main views,
                // and the added single item hides its own ivSmallImage.
                if (!isIPodPattern) {
                    // iPod 样式
                    views.setViewVisibility(R.id.imageContainer1, View.GONE)
                    views.setViewVisibility(R.id.imageContainer2, View.VISIBLE)
                    // The load runs on the IO dispatcher because loadBitmap blocks on Glide's
                    // get() for remote and content images.
                    withContext(Dispatchers.IO) {
                        updateImageForStyle1(views, musicImgPath)
                    }
                    val remoteViewMusic =
                        RemoteViews(context.packageName, R.layout.item_music_widget_group_single)
                    remoteViewMusic.setViewVisibility(R.id.ivSmallImage, View.GONE)
                    // While music is playing, or in a preview, the item is wrapped in the type3
                    // loading layout; otherwise it is added bare. The normal pattern below does
                    // the same with type4.
                    if (AppContextHolder.filmMusicPlaying || isPreview) {
                        val mRemoteViewsType =
                            RemoteViews(context.packageName, R.layout.loading_view_type3)
                        mRemoteViewsType.addView(R.id.layout_back, remoteViewMusic)
                        views.addView(R.id.clImage2, mRemoteViewsType)
                    } else {
                        views.addView(R.id.clImage2, remoteViewMusic)
                    }
                } else {
                    views.setViewVisibility(R.id.imageContainer1, View.VISIBLE)
                    views.setViewVisibility(R.id.imageContainer2, View.GONE)
                    val remoteViewMusic =
                        RemoteViews(context.packageName, R.layout.item_music_widget_group)
                    // Here the bitmap goes onto the item's own ivSmallImage before the item is
                    // attached.
                    withContext(Dispatchers.IO) {
                        updateImageForStyle2(remoteViewMusic, musicImgPath)
                    }
                    // Small widgets inset the artwork by 18dp on every side.
                    if (isSmallWidget) {
                        val padding = DensityUtils.dp2px(context, 18)
                        remoteViewMusic.setViewPadding(
                            R.id.ivSmallImage,
                            padding,
                            padding,
                            padding,
                            padding
                        )
                    }
                    if (AppContextHolder.filmMusicPlaying || isPreview) {
                        val mRemoteViewsType =
                            RemoteViews(context.packageName, R.layout.loading_view_type4)
                        mRemoteViewsType.addView(R.id.layout_back, remoteViewMusic)
                        views.addView(R.id.clImage1, mRemoteViewsType)
                    } else {
                        views.addView(R.id.clImage1, remoteViewMusic)
                    }
                }
            }

            // The pause icon shows whenever music is playing or a preview is drawn; otherwise the
            // play icon shows.
            val playRes = if (AppContextHolder.filmMusicPlaying || isPreview) {
                R.drawable.icon_widget_music_pause
            } else {
                R.drawable.icon_widget_music_play
            }
            views.setImageViewResource(R.id.ivPlay, playRes)
            // With an empty singer, tv_zz keeps whatever visibility the layout or an earlier
            // update gave it.
            if (singerName.isNotEmpty()) {
                views.setViewVisibility(R.id.tv_zz, View.VISIBLE)
                views.setTextViewText(R.id.musicTitle, musicName)
                views.setTextViewText(R.id.tv_zz, singerName)
            }

            // Only the track-shown state starts the service; the two empty states never do.
            bindService()
        }

        // Previews get no click handlers; renderPreview renders them with widget id 0.
        if (!isPreview) {
            setOnClickAction(views, data, appWidgetId)
        }
    }

    /**
     * Draws resId as a rounded image into ivContent using the widget corner radius. Only isMusic
     * supplies an explicit target size (screen width minus 40dp by 170dp); otherwise null is
     * passed.
     */
    private suspend fun renderBackground(
        views: RemoteViews,
        appWidgetId: Int,
        @DrawableRes resId: Int,
        isMusic: Boolean
    ) {
        renderRoundedImage(
            views,
            appWidgetId,
            R.id.ivContent,
            resId,
            DensityUtils.getDimension(context, R.dimen.widget_corner_radius).toInt(),
            if (isMusic) {
                Size(
                    ScreenMetrics.getScreenWidth() - DensityUtils.dp2px(context, 40),
                    DensityUtils.dp2px(context, 170)
                )
            } else {
                null
            },
            resId
        )
    }

    /**
     * Must run after onRender has set noMusic. A background tap goes to one of three targets, and
     * the three control buttons are wired only when noMusic is false.
     */
    private fun setOnClickAction(
        views: RemoteViews,
        widgetData: FilmMusicWidgetData,
        appWidgetId: Int
    ) {
        // These flags reach only the MusicJumpActivity launch; the settings launch uses the
        // defaults of setClickAction.
        val flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (noMusic) {
            setClickAction(
                views,
                android.R.id.background,
                cls = MusicJumpActivity::class.java,
                flags = flag,
                appWidgetId = appWidgetId,
                dataId = widgetData.id
            )
        } else {
            if (widgetData.clickActionType == ClickActionType.WIDGET_APP) {
                setClickAction(
                    views,
                    android.R.id.background,
                    cls = FilmMusicSettingActivity::class.java,
                    appWidgetId = appWidgetId,
                    dataId = widgetData.id
                )
            } else {
                // A tap on the background is sent as a broadcast to the provider class instead of
                // launching an activity.
                val intent =
                    Intent(context, provider()).apply {
                        action = "io.belvinor.android.box.widget.music.ACTION_WIDGET_BG_CLICK"
                    }
                // All four broadcasts use views.layoutId as their request code, but their actions
                // differ, so Android keeps them as separate PendingIntents. FLAG_UPDATE_CURRENT
                // refreshes an existing one, and FLAG_IMMUTABLE states the mutability that newer
                // Android versions require.
                views.setOnClickPendingIntent(
                    android.R.id.background, PendingIntent.getBroadcast(
                        context,
                        views.layoutId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or
                                PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }

            // Play, next and previous each broadcast their own action to the provider, which has
            // to handle these action strings.
            val mIntent =
                Intent(context, provider()).apply {
                    action = "io.belvinor.android.box.widget.music.MUSIC_PLAY_CLICK"
                }
            views.setOnClickPendingIntent(
                R.id.ivPlay, PendingIntent.getBroadcast(
                    context,
                    views.layoutId,
                    mIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
            )
            val nextIntent =
                Intent(context, provider()).apply {
                    action =
                        "io.belvinor.android.box.widget.music.ACTION_MUSIC_NEXT_CLICK"
                }
            views.setOnClickPendingIntent(
                R.id.ivNextSong, PendingIntent.getBroadcast(
                    context,
                    views.layoutId,
                    nextIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
            )
            val previousIntent =
                Intent(context, provider()).apply {
                    action =
                        "io.belvinor.android.box.widget.music.ACTION_MUSIC_PREVIOUS_CLICK"
                }
            views.setOnClickPendingIntent(
                R.id.ivPreviousSong, PendingIntent.getBroadcast(
                    context,
                    views.layoutId,
                    previousIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }

    override var cachedData: String? = null

    /**
     * Nothing is fetched here; all data comes from preferences and the database at render time.
     */
    override suspend fun onRequest(appWidgetId: Int?) {
    }

    /**
     * The data string is not used. The widget's settings come from the desktop widget row for
     * appWidgetId, whose position is the FilmMusicWidgetData id. A missing row looks up id -1, and
     * if that also finds nothing, a default FilmMusicWidgetData is rendered.
     */
    override suspend fun onRenderData(
        views: RemoteViews,
        data: String,
        appWidgetId: Int
    ) {
        val media =
            AppContainer.instances.db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)
        val widgetData =
            AppContainer.instances.db.filmMusicWidgetDao().findById(media?.position ?: -1)
                ?: FilmMusicWidgetData()
        onRender(views, appWidgetId, data = widgetData)
    }

    /**
     * Same lookup and fallback as onRenderData.
     */
    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        val media =
            AppContainer.instances.db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)
        val widgetData =
            AppContainer.instances.db.filmMusicWidgetDao().findById(media?.position ?: -1)
                ?: FilmMusicWidgetData()
        onRender(views, appWidgetId, data = widgetData)
    }

    /**
     * Stops the service only if this instance started it, then clears the field so a later render
     * can start it again.
     */
    override fun onWidgetDisabled() {
        if (mTimerIntent!=null) {
            WidgetUtils.stopWidgetService(context)
            mTimerIntent = null
        }
    }

    /**
     * 更新图片到视图里
     */
    suspend fun updateImageForStyle1(views: RemoteViews, image: String) {
        // Any failure, including an exception thrown by Glide's get(), is printed and leaves
        // ivSmallImage unchanged; a null bitmap returns the same way.
        try {
            val bitmap = loadBitmap(image) ?: return
            // Rounded by the widget corner radius at the bitmap's own size.
            val result = loadRoundedBitmap(bitmap, Size(bitmap.width, bitmap.height), context.resources.getDimensionPixelSize(R.dimen.widget_corner_radius))
            result?.let { views.setImageViewBitmap(R.id.ivSmallImage, it) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Same as updateImageForStyle1, except the bitmap is applied to the views passed in, which
     * onRender gives as the artwork item rather than the main widget.
     */
    suspend fun updateImageForStyle2(views: RemoteViews, image: String) {
        try {
            val bitmap = loadBitmap(image) ?: return
            // Rounded by the widget corner radius at the bitmap's own size.
            val result = loadRoundedBitmap(bitmap, Size(bitmap.width, bitmap.height), context.resources.getDimensionPixelSize(R.dimen.widget_corner_radius))
            result?.let { views.setImageViewBitmap(R.id.ivSmallImage, it) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * "http" URLs are fetched synchronously through Glide and must not be loaded on the main
     * thread. "content" URIs are also loaded through Glide, which reads them via the content resolver.
     * Anything else is treated as a file path.
     */
    private fun loadBitmap(image: String): Bitmap? {
        // The prefix test also matches "https". In Glide an explicit override size wins over the
        // size given to submit, so images are decoded toward 300x300; get() blocks until the load
        // finishes or throws.
        return if (image.startsWith("http")) {
            Glide.with(context)
                .asBitmap()
                .load(image)
                .override(300, 300)
                .submit(DensityUtils.dp2px(context, 80), DensityUtils.dp2px(context, 80))
                .get()
        } else if (image.startsWith("content")) {
            val uri = image.toUri()
            Glide.with(context)
                .asBitmap()
                .load(uri)
                .override(300, 300)
                .submit(DensityUtils.dp2px(context, 80), DensityUtils.dp2px(context, 80))
                .get()
        } else {
            // File paths go through ImageUtils with the placeholder drawable and the inherited
            // bitmapRatio.
            ImageUtils.loadScaledBitmap(R.drawable.widget_music_placeholder, image, bitmapRatio)
        }
    }

    /**
     * Builds placeholder artwork, with the third parameter choosing the layout. True puts the
     * group item with the placeholder drawable in imageContainer1; false puts the single item with
     * its image hidden in imageContainer2. Unlike the track branch, neither container is cleared
     * first.
     */
    private fun updateMusicImageForEmpty(
        views: RemoteViews,
        isPre: Boolean,
        isSmallWidget: Boolean
    ) {
        if (isSmallWidget) {
            views.setViewVisibility(R.id.imageContainer1, View.VISIBLE)
            views.setViewVisibility(R.id.imageContainer2, View.GONE)
            val remoteViewMusic = RemoteViews(context.packageName, R.layout.item_music_widget_group)
            remoteViewMusic.setImageViewResource(R.id.ivSmallImage, R.drawable.placeholder)
            if (AppContextHolder.filmMusicPlaying || isPre) {
                val mRemoteViewsType = RemoteViews(context.packageName, R.layout.loading_view_type4)
                mRemoteViewsType.addView(R.id.layout_back, remoteViewMusic)
                views.addView(R.id.clImage1, mRemoteViewsType)
            } else {
                views.addView(R.id.clImage1, remoteViewMusic)
            }
        } else {
            views.setViewVisibility(R.id.imageContainer1, View.GONE)
            views.setViewVisibility(R.id.imageContainer2, View.VISIBLE)
            val remoteViewMusic =
                RemoteViews(context.packageName, R.layout.item_music_widget_group_single)
            remoteViewMusic.setViewVisibility(R.id.ivSmallImage, View.GONE)
            if (AppContextHolder.filmMusicPlaying || isPre) {
                val mRemoteViewsType = RemoteViews(context.packageName, R.layout.loading_view_type3)
                mRemoteViewsType.addView(R.id.layout_back, remoteViewMusic)
                views.addView(R.id.clImage2, mRemoteViewsType)
            } else {
                views.addView(R.id.clImage2, remoteViewMusic)
            }
        }
    }

    /**
     * All values are in dp: 8dp around each control button, 10dp to the right of clImage2, 14 and
     * 10 dip text for the title and the singer, 15dp top and 5dp bottom on the button row, and
     * 15dp right and bottom on the singer row.
     */
    private fun updateSmallPreview(views: RemoteViews) {
        val padding = DensityUtils.dp2px(context, 15)
        val imgPadding = DensityUtils.dp2px(context, 8)
        views.setViewPadding(R.id.ivPlay, imgPadding, imgPadding, imgPadding, imgPadding)
        views.setViewPadding(R.id.ivNextSong, imgPadding, imgPadding, imgPadding, imgPadding)
        views.setViewPadding(R.id.ivPreviousSong, imgPadding, imgPadding, imgPadding, imgPadding)

        views.setViewPadding(R.id.clImage2, 0, 0, DensityUtils.dp2px(context, 10), 0)

        views.setTextViewTextSize(R.id.musicTitle, TypedValue.COMPLEX_UNIT_DIP, 14f)
        views.setTextViewTextSize(R.id.tv_zz, TypedValue.COMPLEX_UNIT_DIP, 10f)

        views.setViewPadding(R.id.musicBtns, 0, padding, 0, DensityUtils.dp2px(context, 5))
        views.setViewPadding(R.id.ll_singer, 0, 0, padding, padding)
    }

    /**
     * Returns null for null data. Otherwise it renders a fresh RemoteViews of this widget's layout
     * with sample track data chosen by pattern, passing id 0 and isPreview true, so no click
     * actions are set and no stored track preferences are read.
     */
    suspend fun renderPreview(widgetData: FilmMusicWidgetData?, size: Size): RemoteViews? {
        return if (widgetData == null) {
            null
        } else {
            val views = RemoteViews(context.packageName, layoutId)
            // Here isSmallWidget only means the normal pattern; it does not look at the size.
            val isSmallWidget = widgetData.pattern == PATTERN_MUSIC_NORMAL
            val musicPreviewData = MusicPreviewData(
                if (isSmallWidget) {
                    "Empty Love"
                } else {
                    "Asylums for the Feeling"
                },

                if (isSmallWidget) {
                    "Lulleaux/Kid Princess"
                } else {
                    "Silent Poets"
                },
                if (isSmallWidget) {
                    "https://cdn.example/preview/music-normal.jpeg"
                } else {
                    "https://cdn.example/preview/music-ipod.png"
                },
                if (isSmallWidget) {
                    R.drawable.bg_gradient_music2
                } else {
                    R.drawable.bg_gradient_music1
                }
            )
            onRender(views, 0, true, widgetData, musicPreviewData, size)
            views
        }
    }

    /**
     * Same key as the one given to BaseWidget in the constructor.
     */
    override fun widgetType(): String {
        return "film-music"
    }

    override fun widgetFamily(): String {
        return "medium"
    }
}
