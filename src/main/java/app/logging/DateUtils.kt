package app.logging

import android.content.Context
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import app.explore3.ActivityLauncher
import app.explore3.startTargetActivity
import app.links.WebUrls
import app.themes.ThemePreviewFragment
import app.wallpaper.WallpaperDetailFragment2
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.ErrorResponse
import auth.HttpFacade
import io.reactivex.Single
import json.JsonUtils
import app.widget7.ClockDigitsUpdater
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import weather.WeatherIcons

/**
 * Static helpers merged under one name: app settings, bitmap rotation, clock digits, weather icons
 * and material detail pages.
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

    /**
     * Opens the detail page of material [id] from a result list: charging, earphone-popup and
     * audio-photo items open their web detail page, the rest the theme preview.
     */
    @JvmStatic
    fun openMaterialDetail(context: Context, id: String, items: List<MaterialData>) {
        val url = when (items.firstOrNull { it.id == id }?.itemType) {
            "charging-animation" -> WebUrls.chargingDetailUrl(id)
            "bluetooth-popup" -> WebUrls.earphoneDetailUrl(id)
            "audio-photo" -> WebUrls.velroZaDetailUrl(id)
            else -> null
        }
        if (url != null) {
            ActivityLauncher.openUrl(context, url, false, false, false, 510)
        } else {
            context.startTargetActivity(FragHubActivity::class.java, bundleOf("fragment_hub" to ThemePreviewFragment::class.java, "id" to id))
        }
    }

    /**
     * Opens wallpaper [id] of a wallpaper grid in the wallpaper detail page, which pages through
     * [category] from there (WallpaperDetailFragment2, hosted in FragHubActivity, reads "id" and "category"). [items] are the
     * grid's loaded wallpapers; the detail page loads its own pages.
     */
    @JvmStatic
    fun openList(context: Context, id: String, items: List<MaterialData>, category: String) {
        context.startTargetActivity(FragHubActivity::class.java, bundleOf("fragment_hub" to WallpaperDetailFragment2::class.java, "id" to id, "category" to category))
    }
    /**
     * Shows wallpaper [id] on its own in the wallpaper detail page (a deep link's wallpaper):
     * [items] holds just its fetched detail; [category] is "" when it comes from no grid.
     */
    @JvmStatic
    fun showWallpaperDetail(context: Context, id: String, items: List<MaterialData>, category: String) =
        openList(context, id, items, category)

    /**
     * The publish request of a self-made earphone popup (UploadAndReportJob / UploadWithAttachmentJob):
     * the draft's window type, title and description, its theme, the uploaded image, video and audio
     * (each the upload answer's JSON text, "" when the draft has none) and the chosen category.
     * The tree names no path for it: it is read from the setting "bluetooth.popup.publish.url"
     * (this machine by default). Media are sent as JSON objects, the category as a one-element
     * categories array, as the other publish requests do.
     */
    @JvmStatic
    fun uploadRequest(
        windowType: String,
        title: String,
        desc: String,
        theme: String,
        image: String,
        video: String,
        audio: String,
        category: String,
    ): Single<ErrorResponse> {
        val url = System.getProperty("bluetooth.popup.publish.url", "http://localhost/")
        val request = HttpFacade.post(url, ErrorResponse::class)
        request.addParam(windowType, "windowType")
        request.addParam(title, "title")
        request.addParam(desc, "desc")
        if (theme.isNotEmpty()) request.addParam(theme, "theme")
        if (image.isNotEmpty()) request.addParam(JsonUtils.getGson().fromJson(Any::class.java, image), "image")
        if (video.isNotEmpty()) request.addParam(JsonUtils.getGson().fromJson(Any::class.java, video), "video")
        if (audio.isNotEmpty()) request.addParam(JsonUtils.getGson().fromJson(Any::class.java, audio), "audio")
        request.addParam(arrayOf(category), "categories")
        return request.dataObservable().map { it as ErrorResponse }.firstOrError()
    }
}
