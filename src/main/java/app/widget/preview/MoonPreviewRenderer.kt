/*
 * Draws a moon widget preview as a bitmap into the image view, shown in place of the live widget
 * view.
 */
package app.widget.preview

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.view.isVisible
import app.viewbinding.LoadingPageBinding
import app.image.ImageLoader
import app.widget.data.ImageWidgetSettings
import app.sentry.AppContextHolder
import io.belvinor.android.box.db.AppDb
import io.belvinor.android.box.widget.moon.CommonMoon4x2Widget

class MoonPreviewRenderer(
  private val binding: LoadingPageBinding,
  private val db: AppDb,
  private val widgetData: ImageWidgetSettings
) {
  suspend fun render() {
    binding.layWidget.isVisible = false
    binding.ivImage.isVisible = true
    // The visibility swap above has already happened, so when no account matches the count, the
    // image view stays shown and nothing is loaded into it.
    val source = db.accountDao.findById(widgetData.count)
      ?: return
    // The preview is rendered with a null first argument, then converted to an Android bitmap for
    // ImageLoader.
    val canvasPainter = CommonMoon4x2Widget(AppContextHolder.context)
      .renderPreview(null, source)
    val bitmap = canvasPainter.asAndroidBitmap()
    ImageLoader.loadBitmap(binding.ivImage, bitmap, null)
  }
}
