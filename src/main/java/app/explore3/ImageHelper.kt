package app.explore3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.media.MediaPlayer
import android.os.Environment
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowCompat
import app.sentry.AppContextHolder
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat

/** Drawables built in code, bitmap files, cache sizes and the shared sound player. */
object ImageHelper {

    /** The player of the last sound started from the home screen; it is reset before the next one. */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmField
    var lastSavedPath: String? = null

    @JvmStatic
    val defaultHelper: ImageHelper
        get() = this

    @JvmStatic
    val defaultHelper2: ImageHelper
        get() = this

    @JvmStatic
    val instance: ImageHelper
        get() = this

    private val context: Context
        get() = AppContextHolder.context

    private fun dp(value: Float): Float = value * context.resources.displayMetrics.density

    private fun color(colorRes: Int): Int = context.getColor(colorRes)

    /**
     * A rectangle filled with the colour resource, rounded by radius dp, with a stroke of
     * strokeWidth dp in the stroke colour resource when that is not 0. Float.MAX_VALUE gives a pill.
     * flags is passed by the callers as given and does not change the shape.
     */
    @JvmStatic
    @JvmOverloads
    fun createRoundedDrawable(colorRes: Int, strokeColorRes: Int = 0, radius: Float = 0f, strokeWidth: Float = 0f, flags: Int = 0): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(if (colorRes != 0) color(colorRes) else Color.TRANSPARENT)
        drawable.cornerRadius = dp(radius)
        if (strokeColorRes != 0 && strokeWidth > 0f) {
            drawable.setStroke(Math.round(dp(strokeWidth)).coerceAtLeast(1), color(strokeColorRes))
        }
        return drawable
    }

    @JvmStatic
    @JvmOverloads
    fun rounded(colorRes: Int, strokeColorRes: Int = 0, radius: Float = 0f, strokeWidth: Float = 0f, flags: Int = 0): Drawable =
        createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    @JvmStatic
    @JvmOverloads
    fun roundedDrawable(colorRes: Int, strokeColorRes: Int = 0, radius: Float = 0f, strokeWidth: Float = 0f, flags: Int = 0): Drawable =
        createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    @JvmStatic
    @JvmOverloads
    fun roundRectDrawable(colorRes: Int, strokeColorRes: Int = 0, radius: Float = 0f, strokeWidth: Float = 0f, flags: Int = 0): Drawable =
        createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    @JvmStatic
    @JvmOverloads
    fun createRoundRectDrawable(colorRes: Int, strokeColorRes: Int = 0, radius: Float = 0f, strokeWidth: Float = 0f, flags: Int = 0): Drawable =
        createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    @JvmStatic
    @JvmOverloads
    fun roundedBackground(colorRes: Int, strokeColorRes: Int = 0, radius: Float = 0f, strokeWidth: Float = 0f, flags: Int = 0): Drawable =
        createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    @JvmStatic
    @JvmOverloads
    fun shadowDrawable(colorRes: Int, strokeColorRes: Int = 0, radius: Float = 0f, strokeWidth: Float = 0f, flags: Int = 0): Drawable =
        createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    @JvmStatic
    @JvmOverloads
    fun createShapeDrawable(colorRes: Int, strokeColorRes: Int = 0, radius: Float = 0f, strokeWidth: Float = 0f, flags: Int = 0): Drawable =
        createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    /** Rounded by radius dp, strokeWidth dp of stroke in the same colour, filled with the colour resource. */
    @JvmStatic
    fun createColorRoundedDrawable(radius: Float, strokeWidth: Float, colorRes: Int): Drawable =
        createRoundedDrawable(colorRes, if (strokeWidth > 0f) colorRes else 0, radius, strokeWidth)

    @JvmStatic
    fun drawable(radius: Float, strokeWidth: Float, colorRes: Int): Drawable = createColorRoundedDrawable(radius, strokeWidth, colorRes)

    @JvmStatic
    fun createCornerDrawable(radius: Float, strokeWidth: Float, colorRes: Int): Drawable = createColorRoundedDrawable(radius, strokeWidth, colorRes)

    /** A rectangle in the given colour (a colour value, not a resource) rounded by radius dp. */
    @JvmStatic
    fun createSolidRoundedDrawable(radius: Float, color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = dp(radius)
        return drawable
    }

    private fun radii(topRadius: Float, bottomRadius: Float): FloatArray {
        val top = dp(topRadius)
        val bottom = dp(bottomRadius)
        return floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
    }

    /** A two-colour gradient from colour resources, top corners rounded by topRadius dp and bottom ones by bottomRadius dp. */
    @JvmStatic
    fun createGradientDrawable(topRadius: Float, bottomRadius: Float, startColorRes: Int, endColorRes: Int,
                               orientation: GradientDrawable.Orientation): Drawable {
        val drawable = GradientDrawable(orientation, intArrayOf(color(startColorRes), color(endColorRes)))
        drawable.cornerRadii = radii(topRadius, bottomRadius)
        return drawable
    }

    /** A gradient over the given colour values, corners rounded as in createGradientDrawable. */
    @JvmStatic
    @JvmOverloads
    fun createGradientDrawableWithColors(topRadius: Float, bottomRadius: Float, colors: IntArray,
                                         orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                                         flags: Int = 0): Drawable {
        val drawable = GradientDrawable(orientation, colors)
        drawable.cornerRadii = radii(topRadius, bottomRadius)
        return drawable
    }

    @JvmStatic
    @JvmOverloads
    fun createGradient(topRadius: Float, bottomRadius: Float, colors: IntArray,
                       orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                       flags: Int = 0): Drawable =
        createGradientDrawableWithColors(topRadius, bottomRadius, colors, orientation, flags)

    /** A grey press ripple over a transparent shape rounded by radius dp. */
    @JvmStatic
    @JvmOverloads
    fun createRippleRoundedDrawable(radius: Int = 0): Drawable {
        val mask = GradientDrawable()
        mask.setColor(Color.WHITE)
        mask.cornerRadius = dp(radius.toFloat())
        val content = GradientDrawable()
        content.setColor(Color.TRANSPARENT)
        content.cornerRadius = dp(radius.toFloat())
        return RippleDrawable(ColorStateList.valueOf(0x1F000000), content, mask)
    }

    @JvmStatic
    fun createRippleDrawable(): Drawable = createRippleRoundedDrawable(0)

    /**
     * Sets bitmap as the wallpaper of the screens type names, off the main thread, then runs
     * onDone on the main thread (the callers dismiss their loading dialog there).
     */
    suspend fun setWallpaper(activity: Activity, bitmap: Bitmap, type: WidgetStyleDao, onDone: () -> Any?) {
        try {
            withContext(Dispatchers.IO) {
                android.app.WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, type.flag)
            }
        } finally {
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    @JvmStatic
    fun applyTint(drawable: Drawable?, color: Int): Drawable? {
        if (drawable == null) return null
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    /**
     * Draws the activity under transparent status and navigation bars. Bit 2 of flags asks for dark
     * status bar icons, bit 4 for dark navigation bar icons.
     */
    @JvmStatic
    fun setTransparentBars(activity: Activity, flags: Int) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = flags and 2 != 0
        controller.isAppearanceLightNavigationBars = flags and 4 != 0
    }

    private fun formatOf(name: String?): Bitmap.CompressFormat = when (name?.lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }

    /** Writes the bitmap to file (PNG for a .png name, JPEG otherwise) and returns the file's path. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, file: File, quality: Int): String {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(formatOf(file.extension), quality, it) }
        lastSavedPath = file.absolutePath
        return file.absolutePath
    }

    /** As saveBitmap, but an empty string when the file could not be written. */
    @JvmStatic
    fun saveTempBitmap(bitmap: Bitmap, file: File, quality: Int): String {
        return try {
            saveBitmap(bitmap, file, quality)
        } catch (e: Exception) {
            ""
        }
    }

    /** A new, not yet written file named by the current time: in the cache when temporary, else in the pictures folder. */
    @JvmStatic
    fun createImageFile(extension: String, temporary: Boolean): File {
        val dir = if (temporary) context.cacheDir
        else context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        return File(dir, "IMG_${System.currentTimeMillis()}.${extension.ifEmpty { "jpeg" }}")
    }

    @JvmStatic
    fun createOutputFile(extension: String, temporary: Boolean): File = createImageFile(extension, temporary)

    /** Emits the path of a cache file holding the bitmap in the given format, written on the io scheduler. */
    @JvmStatic
    @JvmOverloads
    fun compressBitmapToFile(bitmap: Bitmap, format: String = "jpeg", dir: File? = null, flags: Int = 0): Observable<String> {
        return Observable.fromCallable {
            val target = dir ?: context.cacheDir
            val file = File(target, "IMG_${System.currentTimeMillis()}.${format.lowercase()}")
            saveBitmap(bitmap, file, 100)
        }.subscribeOn(Schedulers.io())
    }

    /** True when a HEAD request to the URL answers with a 2xx or 3xx status. */
    @JvmStatic
    suspend fun isUrlReachable(url: String?): Boolean = withContext(Dispatchers.IO) {
        if (url.isNullOrEmpty()) return@withContext false
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            try {
                connection.responseCode in 200..399
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            false
        }
    }

    /** "12.3 KB" style text for a byte count. */
    @JvmStatic
    fun formatFileSize(bytes: Long): String {
        val format = DecimalFormat("0.#")
        return when {
            bytes >= 1L shl 30 -> format.format(bytes / (1L shl 30).toDouble()) + " GB"
            bytes >= 1L shl 20 -> format.format(bytes / (1L shl 20).toDouble()) + " MB"
            bytes >= 1L shl 10 -> format.format(bytes / (1L shl 10).toDouble()) + " KB"
            else -> "$bytes B"
        }
    }

    @JvmStatic
    fun sizeOfDirectory(dir: File?): Long {
        if (dir == null || !dir.exists()) return 0L
        return dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
    }

    @JvmStatic
    fun getGlideDiskCacheSize(context: Context): Long = sizeOfDirectory(Glide.getPhotoCacheDir(context))

    /** The size of the app's internal and external cache folders. */
    @JvmStatic
    fun getSystemCacheSize(): Long = sizeOfDirectory(context.cacheDir) + sizeOfDirectory(context.externalCacheDir)

    @JvmStatic
    fun calculateCacheSize(context: Context): Long = sizeOfDirectory(context.cacheDir) + sizeOfDirectory(context.externalCacheDir)

    /** Logs each file under the folder with its size (the log upload's dump of the app's folders); a null folder is ignored. */
    @JvmStatic
    fun updateCacheSizes(dir: File?) {
        dir?.walkTopDown()?.filter { it.isFile }?.forEach { android.util.Log.i("CacheSizes", "${it.path} ${it.length()}") }
    }

    @JvmStatic
    fun deleteRecursively(file: File?): Boolean = file?.deleteRecursively() ?: false

    /** Deletes the saved PIC_ files in the pictures folder. */
    @JvmStatic
    fun deleteOldPicFiles() {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
        dir.listFiles { f -> f.isFile && f.name.startsWith("PIC_") }?.forEach { it.delete() }
    }

    /** Clears Glide's memory cache and, off the main thread, its disk cache. */
    @JvmStatic
    fun clearGlideCaches() {
        val glide = Glide.get(context)
        Thread { glide.clearDiskCache() }.start()
        glide.clearMemory()
    }

    /** Sends the action to the app's own receivers with the song's details. */
    @JvmStatic
    fun sendWidgetBroadcast(context: Context, action: String, songName: String?, artistName: String?, coverUrl: String?, index: Int) {
        val intent = Intent(action)
        intent.setPackage(context.packageName)
        intent.putExtra("songName", songName)
        intent.putExtra("artistName", artistName)
        intent.putExtra("coverUrl", coverUrl)
        intent.putExtra("index", index)
        context.sendBroadcast(intent)
    }
}
