/*
 * Builds a picture of the MBTI widget for the loading page. It looks up the stored widget record,
 * renders a preview from it and shows the resulting bitmap in the image view. The widget layout is
 * hidden before any data is read.
 */
package app.widget.preview

import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import app.image.ImageLoader
import app.sentry.AppContextHolder
import app.viewbinding.LoadingPageBinding
import app.widget.dao.MbtiWidgetDaoImpl
import app.widget.data.ImageWidgetSettings
import app.widget9.BaseWidget
import io.belvinor.android.box.db.AppDb
import io.belvinor.android.box.widget.mbti.CommonMBTI4x2Widget

/**
 * MBTI 组件的预览加载：把组件渲染成图片后显示在预览图上
 */
class MbtiPreviewLoader(
    private val holder: LoadingPageBinding,
    private val db: AppDb,
    private val card: ImageWidgetSettings
) {
    suspend operator fun invoke() {
        holder.layWidget.visibility = View.GONE
        holder.ivImage.visibility = View.VISIBLE
        // The id is card.count, read through voteDao cast to MbtiWidgetDaoImpl. On a missing
        // record it returns after the visibility swap, leaving the image view shown but unchanged.
        val widgetData = (db.voteDao as MbtiWidgetDaoImpl).getById(card.count) ?: return
        val widget: BaseWidget<*> = CommonMBTI4x2Widget(AppContextHolder.context)

        // The cast throws ClassCastException if renderPreview returns anything other than an
        // ImageBitmap.
        val cachedBitmap = widget.renderPreview(null, widgetData) as ImageBitmap
        val nativeBitmap: Bitmap = cachedBitmap.asAndroidBitmap()

        ImageLoader.show(holder.ivImage, nativeBitmap, null)
    }
}
