package app.widget

import android.content.Context
import androidx.compose.ui.graphics.asAndroidBitmap
import app.explore3.ImageHelper
import app.widget9.WidgetManager
import java.io.File

/**
 * The widget service start's preview step (WidgetUtils.startWidgetService, on the IO dispatcher):
 * each placed widget kind is rendered as its preview (BaseWidget.renderPreview, the widget's own
 * views with its default data and appearance) and the bitmap is saved as
 * `files/widget_preview/<type>_<family>.png`, replacing the previous one. A kind that fails to
 * render keeps its earlier file.
 */
suspend fun Context.saveWidgetPreviewImage() {
    val dir = File(filesDir, "widget_preview")
    for (widget in WidgetManager.widgetMap.values.toList()) {
        if (!widget.isAdded()) continue
        runCatching {
            val bitmap = widget.renderPreview(null, null).asAndroidBitmap()
            ImageHelper.saveTempBitmap(bitmap, File(dir, "${widget.widgetType()}_${widget.widgetFamily()}.png"), 100)
        }
    }
}
