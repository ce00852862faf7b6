/*
 * Renders a 2x2 MBTI preview from the widget's stored vote record and loads the bitmap into the
 * item's small image view.
 */
package app.widget.preview

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import app.image.loadBitmap
import app.sentry.AppContextHolder
import app.widget.data.ImageWidgetSettings
import io.belvinor.android.box.databinding.ListItemMyWidgetBinding
import io.belvinor.android.box.db.AppDb
import io.belvinor.android.box.widget.mbti.CommonMBTI2x2Widget

suspend fun mbti2x2PreviewJob(db: AppDb, widget: ImageWidgetSettings, binding: ListItemMyWidgetBinding) {
    // Without a record under count, the function returns early and leaves the image view as it
    // was.
    val widgetData = db.getVoteDao().getById(widget.count) ?: return
    val image: ImageBitmap = CommonMBTI2x2Widget(AppContextHolder.context).renderPreview(null, widgetData)
    val bitmap = image.asAndroidBitmap()
    binding.ivSmallImage.loadBitmap(bitmap, null)
}
