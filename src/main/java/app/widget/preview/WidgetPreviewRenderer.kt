/*
 * Renders an OS system info 4x2 widget preview from the given data into a bitmap and loads it into
 * the image view.
 */
package app.widget.preview

import androidx.compose.ui.graphics.asAndroidBitmap
import app.databinding.WidgetPreviewBinding
import app.image.ImageLoader
import app.widget.data.SystemInfoOSWidgetDbData as SystemInfoData
import app.sentry.AppContextHolder
import io.belvinor.android.box.widget.systeminfo.OSSystemInfo4x2Widget

class WidgetPreviewRenderer(
  private val widgetData: SystemInfoData?,
  private val binding: WidgetPreviewBinding
) {
  suspend fun render() {
    val canvasPainter = OSSystemInfo4x2Widget(AppContextHolder.context)
      .renderPreview(null, widgetData!!)
    val bitmap = canvasPainter.asAndroidBitmap()
    ImageLoader.loadBitmap(binding.ivImage, bitmap, null)
  }
}
