package app.logging

import android.content.Context
import android.graphics.Bitmap
import app.explore3.ActivityLauncher
import app.widget7.ClockDigitsUpdater
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import weather.WeatherIcons

/**
 * Static helpers merged under one name: app settings, bitmap rotation, clock digits and weather icons.
 */
object DateUtils {

    /** Opens this app's system settings page. */
    @JvmStatic
    fun openAppSettings(context: Context) = ActivityLauncher.openAppSettings(context)

    /** Returns the bitmap rotated by [degrees]; the input itself when no rotation is needed. */
    @JvmStatic
    fun processBitmapParallel(degrees: Int, bitmap: Bitmap): Bitmap? =
        TransformationUtils.rotateImage(bitmap, degrees)

    /** Splits a value of 0 to 99 into tens and units. */
    @JvmStatic
    fun splitDigits(value: Int): Pair<Int, Int> = ClockDigitsUpdater.splitDigits(value)

    /** The drawable for a forecast's weather code. */
    @JvmStatic
    fun weatherIconRes(code: String): Int = WeatherIcons.iconFor(code)
}
