package app.widget9

import android.graphics.Bitmap
import android.util.Size

/**
 * [BaseWidget.loadRoundedBitmap] under the parameter names FolderWidgetUpdater passes: the image
 * at [uri] (a path or url), loaded at [size] and rounded by [imageRadius] px; null when it can't
 * be loaded.
 */
suspend fun BaseWidget<*>.loadRoundedBitmap(uri: Any?, size: Size?, imageRadius: Int): Bitmap? =
    loadRoundedBitmap(uri, size, imageRadius, null, false)
