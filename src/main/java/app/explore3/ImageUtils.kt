/*
 * Turns views and image files into bitmaps for display. It can render a view off-screen, clip it
 * to rounded corners, decode files downsampled to a fraction of the screen size, apply EXIF
 * rotation, round corners and blur. The file decoders share one flow: a first decode fills the
 * image size, calculateSampleSize picks a power-of-two inSampleSize from it, and a second decode
 * reads the pixels. Most loaders catch decode failures and fall back either to a bundled drawable
 * or to null. processBitmap runs the crop, downscale and blur work on the IO dispatcher.
 */
package app.explore3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.media.ExifInterface
import android.view.View
import app.sentry.AppContextHolder
import common.ScreenMetrics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import io.belvinor.android.box.R

object ImageUtils {
    fun captureView(view: View, width: Int, height: Int): Bitmap {
        // EXACTLY specs force the view to the requested size whatever its layout params say. A
        // detached view has no width or height until both measure and layout have run.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Uses the laid-out size, which after the EXACTLY measure normally matches the requested
        // width and height.
        val createBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(createBitmap))
        return createBitmap
    }

    fun captureRoundedView(
        view: View,
        width: Int,
        height: Int,
        cornerRadius: Float
    ): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        val rect = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())

        val canvas = Canvas(bitmap)

        val path = Path().apply {
            addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        }

        // The clip must be set before drawing. A new ARGB_8888 bitmap is fully transparent, so the
        // area outside the rounded rect stays transparent.
        canvas.clipPath(path)

        view.draw(canvas)

        return bitmap
    }

    fun loadScaledBitmap(
        resId: Int = R.drawable.pc_open_color_66_ssl,
        path: String,
        factor: Float = 1f
    ): Bitmap {
        // The return inside let exits loadScaledBitmap directly with the decoded bitmap, so
        // getOrElse only runs when something in the block throws.
        return runCatching {
            BitmapFactory.Options().apply {
                // Bounds-only pass: it fills outWidth and outHeight without allocating pixels, and
                // its return value is discarded.
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, this)

                inJustDecodeBounds = false
                // The target is the screen size times factor; e.g. factor 0.5 on a 1080x1920
                // screen gives 540x960.
                inSampleSize = calculateSampleSize(
                    (ScreenMetrics.screenWidth() * factor).toInt(),
                    (ScreenMetrics.screenHeight() * factor).toInt(),
                    this
                )
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }.let { opts ->
                return BitmapFactory.decodeFile(path, opts)
            }
        }.getOrElse {
            Logger.w(3, null, null) { "decode bitmap failed: $path, $it" }
            it.printStackTrace()
            // The fallback is the resId drawable, which defaults to the bundled image.
            BitmapFactory.decodeResource(AppContextHolder.context.resources, resId)
        }
    }

    /**
     * The defaults form of [loadScaledBitmap] callers use: [defaults] marks the arguments left at
     * their defaults, so the fallback image is always the bundled one, and a [factor] of 0 stands
     * for the default 1.
     */
    fun decodeBitmap(defaults: Int, path: String, factor: Float): Bitmap =
        loadScaledBitmap(path = path, factor = if (factor == 0f) 1f else factor)

    /**
     * This forwarder and the three after it pass their arguments unchanged to decodeBitmap, so all
     * of them share its factor handling and fallback image.
     */
    fun loadBitmap(defaults: Int, path: String, factor: Float): Bitmap = decodeBitmap(defaults, path, factor)

    fun decodeBitmapFromPath(defaults: Int, path: String, factor: Float): Bitmap = decodeBitmap(defaults, path, factor)

    fun decodeBlurredBitmap(defaults: Int, path: String, factor: Float): Bitmap = decodeBitmap(defaults, path, factor)

    fun imageSource(defaults: Int, path: String, factor: Float): Bitmap = decodeBitmap(defaults, path, factor)

    /** A copy of [bitmap] with its corners rounded by [radius] px; null when it can't be drawn. */
    fun fastRoundBitmap(bitmap: Bitmap, radius: Int): Bitmap? = runCatching {
        // The CLAMP shader paints the source pixels at their own positions, so filling the rounded
        // rect copies the image with anti-aliased corners. Any thrown error yields null.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        Canvas(output).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        output
    }.getOrNull()

    /**
     * Uses the same two-pass decode as loadScaledBitmap, but a failure returns null instead of a
     * fallback image. A successful decode returns from inside let.
     */
    fun decodeScaledFile(path: String, factor: Float): Bitmap? {
        runCatching {
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, this)

                inJustDecodeBounds = false
                inSampleSize = calculateSampleSize(
                    (ScreenMetrics.screenWidth() * factor).toInt(),
                    (ScreenMetrics.screenHeight() * factor).toInt(),
                    this
                )
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }.let { opts ->
                return BitmapFactory.decodeFile(path, opts)
            }
        }.onFailure {
            Logger.w(3, null, null) { "decode bitmap failed: $path, $it" }
            it.printStackTrace()
            return null
        }
        return null
    }


    // Doubles the sample size until the decoded byte count falls below the threshold
    fun calculateSampleSize(
        targetWidth: Int,
        targetHeight: Int,
        options: BitmapFactory.Options
    ): Int {
        // The allowed byte budget is 6 bytes per target pixel, i.e. 1.5 screens of ARGB_8888. For
        // a 1080x1920 target that is 12,441,600 bytes.
        val threshold = targetWidth * targetHeight * 6

        val bytesPerPixel = when (options.inPreferredConfig) {
            Bitmap.Config.ARGB_8888 -> 4
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.ALPHA_8 -> 1
            else -> 4
        }

        var sampleSize = 1
        // Images already within the budget keep sampleSize 1, i.e. they decode at full resolution.
        val totalDecodedBytes = options.outWidth * options.outHeight * bytesPerPixel

        if (totalDecodedBytes > threshold) {
            // Each doubling of the sample size quarters the decoded size, so the estimate divides
            // by its square; e.g. 4000x3000 ARGB_8888 is 48,000,000 bytes, reaching 2 against
            // the threshold above.
            while (totalDecodedBytes / (sampleSize * sampleSize) >= threshold) {
                // With the 12,441,600 threshold, 48,000,000 bytes passes at 1. Then 48,000,000/4 =
                // 12,000,000 falls below it, so the loop ends at 2.
                sampleSize *= 2
            }
        }
        return sampleSize
    }

    fun loadRotatedBitmap(path: String): Bitmap {
        return runCatching {
            val originalBitmap = BitmapFactory.Options().apply {
                // This call does a full decode whose bitmap is discarded; the pixels that are used
                // come from the decode below.
                BitmapFactory.decodeFile(path, this)
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }.run {
                BitmapFactory.decodeFile(path, this)
            }

            var rotation = 0
            // EXIF read errors are only printed, which leaves rotation at 0 so the bitmap is
            // returned unrotated.
            runCatching {
                val exif = ExifInterface(path)
                when (exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )) {
                    // Only the three pure rotations are applied. Flipped or transposed
                    // orientations fall through and keep rotation 0.
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
                }
            }.onFailure {
                it.printStackTrace()
            }

            if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                // Rotating by 90 or 270 swaps the output's width and height, and filter true
                // smooths the resampled pixels.
                Bitmap.createBitmap(
                    originalBitmap,
                    0, 0,
                    originalBitmap.width,
                    originalBitmap.height,
                    matrix,
                    true
                )
            } else {
                // A failed decode yields null here, so the !! throws and the outer getOrElse
                // returns the bundled drawable.
                originalBitmap!!
            }
        }.getOrElse {
            BitmapFactory.decodeResource(
                AppContextHolder.context.resources,
                R.drawable.pc_open_color_66_ssl
            )
        }
    }

    suspend fun processBitmap(
        bitmap: Bitmap,
        mode: Int
    ): Bitmap {
        // Scaling and blurring allocate new bitmaps, so they run on the IO dispatcher instead of
        // the caller's thread.
        return withContext(Dispatchers.IO) {
            when (mode) {
                // Mode 1 blurs a copy shrunk by 1.8. Mode 2 does the same to the bottom-right
                // quarter only. Any other mode blurs at full size.
                1 -> {
                    bitmap.applyBlur2(context = AppContextHolder.context, 30f, 1.8f)
                }

                2 -> {
                    val bitmap = getBitmapFromBottomRight(bitmap)
                        .applyBlur2(context = AppContextHolder.context, 30f, 1.8f)
                    bitmap
                }

                else -> {
                    bitmap
                        .applyBlur2(context = AppContextHolder.context, 30f, 1f)
                }
            }
        }
    }

    /** The bottom-right quarter of the bitmap. */
    fun getBitmapFromBottomRight(bitmap: Bitmap): Bitmap =
        Bitmap.createBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, bitmap.width - bitmap.width / 2, bitmap.height - bitmap.height / 2)

    /** Scales the bitmap down by [scale], then stack-blurs it with [radius]. */
    fun Bitmap.applyBlur2(context: Context, radius: Float, scale: Float): Bitmap {
        // maxOf keeps each side at least 1 px, since createScaledBitmap rejects a zero size; e.g.
        // 1080x1920 at scale 1.8 becomes 600x1066.
        val scaled = Bitmap.createScaledBitmap(this, maxOf(1, (width / scale).toInt()), maxOf(1, (height / scale).toInt()), true)
        // When stackBlur returns null, the scaled but unblurred bitmap is returned.
        return scaled.stackBlur(radius.toInt()) ?: scaled
    }
}
