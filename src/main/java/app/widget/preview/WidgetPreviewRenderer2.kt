/*
 * Loads stored settings by the request's count, renders a 2x2 moon widget preview from them and
 * shows the resulting bitmap in the row's small image view.
 */
package app.widget.preview

import androidx.compose.ui.graphics.asAndroidBitmap
import app.image.ImageLoader
import app.sentry.AppContextHolder
import io.belvinor.android.box.databinding.ListItemMyWidgetBinding
import app.widget.data.ImageWidgetSettings
import io.belvinor.android.box.db.AppDb
import io.belvinor.android.box.widget.moon.CommonMoon2x2Widget

suspend fun WidgetPreviewRenderer2(
    db: AppDb,
    request: ImageWidgetSettings,
    binding: ListItemMyWidgetBinding
) {
    // With no settings for this id, the function returns early and the image view keeps its
    // current content.
    val settings = db.accountDao.findById(request.count) ?: return
    val bitmap = CommonMoon2x2Widget(AppContextHolder.context).renderPreview(null, settings).asAndroidBitmap()
    ImageLoader.showBitmap(binding.ivSmallImage, bitmap, null)
}
