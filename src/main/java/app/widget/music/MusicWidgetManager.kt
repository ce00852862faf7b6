/*
 * Keeps the music widgets' backgrounds in step with the playing track. A changed track name starts
 * a medium and a small refresh. Each refresh builds one RemoteViews, renders the cover once at the
 * first widget's size, then partially updates every widget of that size with the same views. A
 * render loads, scales and transforms the cover, then caches it per size in memory, in a cache
 * file and as a stored path.
 */
package app.widget.music

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import app.db.migration.WidgetRepository as DatabaseProvider
import display.DisplayUtils
import io.belvinor.android.box.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.logPlay
import app.glide.AppRequestManager
import app.image.transform.OverlayTransform
import app.explore3.ImageUtils
import app.explore3.ImageHelper
import app.explore3.DateFormats
import app.explore3.AppPrefs as PreferenceStore
class MusicWidgetManager(val context: Context) {

    /**
     * Last rendered small background; applyWidgetBackground reuses it only while smallBitmapPath
     * equals the requested image path.
     */
    private var smallBitmap: Bitmap? = null

    private var smallBitmapPath: String? = null

    private var mediumBitmap: Bitmap? = null

    private var mediumBitmapPath: String? = null

    /**
     * Alternates between 0 and 1 on each medium refresh, so consecutive saves go to
     * PIC_MUSIC_BG_M_0 and PIC_MUSIC_BG_M_1 in turn rather than to one file.
     */
    private var mediumSlot: Int = 0

    private var smallSlot: Int = 0

    val appWidgetManager: Lazy<AppWidgetManager> = lazy {
        AppWidgetManager.getInstance(context)
    }

    /**
     * Name of the last track passed to onMusicChanged; empty until the first call.
     */
    @JvmField
    var currentMusicName: String = ""

    /**
     * Size multiplier for decoding content-URI and local-file covers; SmallWidgetUpdater lowers it
     * when a small widget update exceeds the bitmap memory limit.
     */
    @JvmField
    var bitmapScale: Float = 0.5f

    // The context MusicWidgetLazyValue 0 gets the AppWidgetManager from.
    @JvmField
    val appContext: Context = context

    internal fun updateMediumWidget(imagePath: String) {
        // Dropping the cached medium bitmap forces applyWidgetBackground to render again even when
        // the image path is unchanged.
        mediumBitmap = null
        mediumSlot = (mediumSlot + 1) % 2
        val update: suspend CoroutineScope.(RemoteViews, Int) -> Unit = { views, widgetId ->
            applyWidgetBackground(views, imagePath, widgetId, true)
        }
        val ac = context
        val packageName: String = ac.packageName
        val widgetData: RemoteViews = RemoteViews(
            packageName,
            R.layout.widget_music_medium
        )

        runCatching {
            MainScope().launch(Dispatchers.IO) {
                val widgetIds =
                    DatabaseProvider.getInstance().database.desktopWidgetDao().getWidgetsByTypeAndFamily("film-music", "medium")
                // 用第一个中等尺寸 widget 的大小生成背景
                widgetIds.firstOrNull()?.let {
                    update(this, widgetData, it.count)
                }
                widgetIds?.forEach {
                    // Each widget is updated in its own runCatching, so one failing id does not
                    // stop the rest; all receive the same views.
                    runCatching {
                        appWidgetManager.value?.partiallyUpdateAppWidget(it.count, widgetData)
                    }
                }
            }
        }
    }


    internal fun updateSmallWidget(imagePath: String) {
        smallBitmap = null
        smallSlot = (smallSlot + 1) % 2
        val update: suspend CoroutineScope.(RemoteViews, Int) -> Unit = { views, widgetId ->
            applyWidgetBackground(views, imagePath, widgetId, false)
        }
        val ac = context
        val packageName: String = ac.packageName
        val widgetData: RemoteViews = RemoteViews(
            packageName,
            R.layout.widget_music_small
        )
        runCatching {
            MainScope().launch(Dispatchers.IO) {
                SmallWidgetUpdater(update, widgetData, this@MusicWidgetManager).run(this)
            }
        }
    }

    /**
     * @param musicName 音乐名
     * @param imagePath 音乐封面的路径
     * */
    fun onMusicChanged(musicName: String, imagePath: String) {
        // 音乐名是否变化了, 是的话刷新封面
        val changeMusicName = currentMusicName != musicName
        // 是否是第一次播放音乐
        val firstChangeMusic = currentMusicName.isEmpty()

        logPlay {
            "firstChangeMusic($firstChangeMusic), this.currentMusicName($currentMusicName)"
        }

        // Stored before the coroutine starts, so a repeated call with the same name triggers no
        // second refresh.
        currentMusicName = musicName

        MainScope().launch(Dispatchers.IO) {
            // A changed name refreshes both sizes; the first call with a non-empty name always
            // counts as a change, and firstChangeMusic is only logged.
            if (changeMusicName) {
                updateMediumWidget(imagePath)
                updateSmallWidget(imagePath)
            }
        }
    }

    /**
     * Draws the cover at imagePath (a URL, content URI or file path) as the widget's background.
     */
    suspend fun applyWidgetBackground(
        views: RemoteViews,
        imagePath: String,
        widgetId: Int,
        isMediumWidget: Boolean
    ) {
        runCatching {
            // 已经生成过背景时直接复用
            val cachedBitmap = if (isMediumWidget) mediumBitmap.takeIf { mediumBitmapPath == imagePath } else smallBitmap.takeIf { smallBitmapPath == imagePath }
            // Cache hit: reuse the bitmap rendered for this same path and size class, skipping
            // loading and saving.
            if (cachedBitmap != null) {
                views.setImageViewBitmap(
                    R.id.ivMusicWidgetBg, cachedBitmap
                )
                return@runCatching
            }

            // Width comes from the widget's appWidgetMinWidth option and height from
            // appWidgetMaxHeight, both passed through DisplayUtils.dpToPx; a missing option reads
            // as 0.
            val appWidgetOptions: Bundle = this.appWidgetManager.value.getAppWidgetOptions(widgetId)
            val width = DisplayUtils.dpToPx(
                context, appWidgetOptions.getInt("appWidgetMinWidth")
            )
            val height = DisplayUtils.dpToPx(
                context, appWidgetOptions.getInt("appWidgetMaxHeight")
            )

            val size = Size(width, height)
            // 图片可能是一个 url, 也可能是本地路径
            val bitmap: Bitmap? = when {
                // Remote covers get an override of 300 by 300 and no bitmapScale; get() blocks
                // this coroutine's thread until Glide finishes.
                imagePath.startsWith("http") -> {
                    (Glide.with(context) as AppRequestManager).asBitmap().load(
                        imagePath
                    ).override(300, 300).submit(size.width, size.height).get() as Bitmap?
                }
                imagePath.startsWith("content") -> {
                    val imgUri = Uri.parse(imagePath)

                    (Glide.with(context) as AppRequestManager).asBitmap().load(imgUri)
                        .sizeMultiplier(bitmapScale).submit(size.width, size.height).get() as Bitmap?
                }
                else -> {
                    // Any other path goes to ImageUtils.loadScaledBitmap with bitmapScale and
                    // R.drawable.block passed along.
                    ImageUtils.loadScaledBitmap(R.drawable.block, imagePath, bitmapScale)
                }
            }

            // 先把封面缩放到 widget 的尺寸
            val scaledBitmap = withContext(Dispatchers.IO) {
                // A null load ends the render; a zero width or height, as from missing options,
                // keeps the loaded bitmap at its own size.
                bitmap?.let {
                    if (size.width > 0 && size.height > 0) {
                        Bitmap.createScaledBitmap(it, size.width, size.height, true)
                    } else {
                        it
                    }
                }
            } ?: return@runCatching

            val transformations = arrayListOf(OverlayTransform(size.height.toFloat()))
            // 圆角大小
            val cornerRadius = DisplayUtils.dimenPx(context, 2131165306)
            logPlay {
                "width(${size.width}), height(${size.height})"
            }
            val transformedBitmap = withContext(Dispatchers.IO) {
                TransformedBitmapLoader(
                    transformations, cornerRadius, this@MusicWidgetManager, scaledBitmap, size
                ).load()
            } ?: return@runCatching

            views.setImageViewBitmap(
                R.id.ivMusicWidgetBg, transformedBitmap
            )

            // Only a completed render updates the cache fields, so the next call with the same
            // path, unless the caller cleared the cache first, reuses this bitmap.
            if (isMediumWidget) {
                mediumBitmapPath = imagePath
                mediumBitmap = transformedBitmap
                // Saved under the slot's .jpeg name in DateFormats.cacheDir(); the returned path
                // is stored only when it is non-empty.
                val savePicPath = ImageHelper.saveTempBitmap(
                    transformedBitmap, DateFormats.cacheDir().resolve("PIC_MUSIC_BG_M_$mediumSlot.jpeg"), 100
                )
                if (savePicPath.isNotEmpty()) {
                    PreferenceStore.putString(
                        "key_medium_music_widget_bg_path", savePicPath
                    )
                }
            } else {
                smallBitmapPath = imagePath
                smallBitmap = transformedBitmap

                val savePicPath = ImageHelper.saveTempBitmap(
                    transformedBitmap, DateFormats.cacheDir().resolve("PIC_MUSIC_BG_S_$smallSlot.jpeg"), 100
                )
                if (savePicPath.isNotEmpty()) {
                    PreferenceStore.putString(
                        "key_small_music_widget_bg_path", savePicPath
                    )
                }
            }
        }.onFailure { t ->
            t.printStackTrace()
        }
    }
}
