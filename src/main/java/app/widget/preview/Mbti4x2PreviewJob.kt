/*
 * Renders a 4x2 MBTI preview from the widget's stored vote record into a bitmap and shows it in
 * the binding's image view.
 */
package app.widget.preview

import android.view.View
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import app.image.loadBitmap
import app.sentry.AppContextHolder
import app.viewbinding.PlayerControlsBinding
import app.widget.data.ImageWidgetSettings
import io.belvinor.android.box.db.AppDb
import io.belvinor.android.box.widget.mbti.CommonMBTI4x2Widget

suspend fun mbti4x2PreviewJob(db: AppDb, widget: ImageWidgetSettings, binding: PlayerControlsBinding) {
    // The views are swapped before the lookup, so a missing record still leaves the container
    // hidden and the image view shown but not loaded.
    binding.layWidget.visibility = View.GONE
    binding.ivImage.visibility = View.VISIBLE
    val widgetData = db.getVoteDao().getById(widget.count) ?: return
    val image: ImageBitmap = CommonMBTI4x2Widget(AppContextHolder.context).renderPreview(null, widgetData)
    val bitmap = image.asAndroidBitmap()
    binding.ivImage.loadBitmap(bitmap, null)
}
