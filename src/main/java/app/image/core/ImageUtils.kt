/*
 * Shared helpers for the image pipeline: bitmap configs chosen by API level, an empty header set,
 * quiet closing, MIME lookup from a URL, a per-view request manager, asset-URI detection and
 * dimension conversion. The only state kept is the request manager, which is stored in a view tag.
 */
package app.image.core

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import app.coroutine.VerificationResource
import app.image.request.RequestManager
import app.pixels.PixelDimension
import app.size.Dimension
import io.belvinor.android.box.R
import java.io.Closeable
import okhttp3.Headers

internal object ImageUtils {

    /**
     * ARGB_8888 is always present; RGBA_F16 is added only from API 26 (O) on, where that config
     * exists.
     */
    val SUPPORTED_CONFIGS = mutableListOf<Bitmap.Config>().apply {
        add(Bitmap.Config.ARGB_8888)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            add(Bitmap.Config.RGBA_F16)
        }
    }.toTypedArray()

    /**
     * Below API 26 there is no HARDWARE config, so this falls back to ARGB_8888.
     */
    val HARDWARE_CONFIG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

    val EMPTY_HEADERS: Headers = Headers.Builder().build()

    /**
     * Runtime exceptions from close() are rethrown; only checked exceptions are swallowed.
     */
    inline fun Closeable.closeQuietly() {
        try {
            close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {}
    }

    fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null

        val extension = url
            .substringBefore('#')
            .substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', missingDelimiterValue = "")
        return getMimeTypeFromExtension(extension)
    }

    /**
     * The tag is read once without locking, then again under the view's monitor, so that
     * concurrent callers create, register and tag only one manager.
     */
    fun View.getRequestManager(): RequestManager {
        return (getTag(R.id.coil_request_manager) as? RequestManager)
            ?: synchronized(this) {
                (getTag(R.id.coil_request_manager) as? RequestManager)
                    ?: RequestManager(this).also {
                        addOnAttachStateChangeListener(it)
                        setTag(R.id.coil_request_manager, it)
                    }
            }
    }

    /**
     * True only for file: URIs whose first path segment is android_asset.
     */
    inline val Uri.isAndroidAssetUri: Boolean
        get() = scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"

    /**
     * A PixelDimension returns its px directly; otherwise the type code from VerificationResource
     * maps 0 to Int.MIN_VALUE and 1 to Int.MAX_VALUE, and any other code throws.
     */
    inline fun Dimension.toDimension(dimension: Int) = if (this is PixelDimension) px else {
        when (VerificationResource.getDimensionType(dimension)) {
            0 -> Int.MIN_VALUE
            1 -> Integer.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
