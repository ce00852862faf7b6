/*
 * Builds a picture of the moon widget for the player controls. It reads the saved moon widget
 * record, renders a preview with CommonMoon4x2Widget and hands the bitmap to the image view. The
 * visibility swap runs first, so the image view is shown even if no record exists.
 */
package app.widget.preview

import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import app.image.ImageLoader
import app.sentry.AppContextHolder
import app.viewbinding.PlayerControlsBinding
import app.widget.dao.MoonWidgetDaoImpl
import app.widget.data.ImageWidgetSettings
import app.widget.data.MoonWidgetDbData
import app.widget9.BaseWidget
import io.belvinor.android.box.db.AppDb
import io.belvinor.android.box.widget.moon.CommonMoon4x2Widget

// 月亮组件的预览加载：把组件渲染成图片后显示在预览图上
class MoonPreviewLoader(
    private val holder: PlayerControlsBinding,
    private val db: AppDb,
    private val card: ImageWidgetSettings
) {
    suspend operator fun invoke() {
        // 隐藏组件布局，显示预览图片
        holder.layWidget.visibility = View.GONE
        holder.ivImage.visibility = View.VISIBLE

        // 如果找不到数据则直接中止加载
        val dao2 = db.accountDao as MoonWidgetDaoImpl
        // The lookup key is card.count, read through accountDao cast to MoonWidgetDaoImpl. A wrong
        // DAO type throws here, after the layout is already hidden.
        val widgetData = dao2.findById(card.count) ?: return

        // Context 使用全局持有者 AppContextHolder
        val widget: BaseWidget<MoonWidgetDbData> = CommonMoon4x2Widget(AppContextHolder.context)

        // The null first argument is passed straight through, and the result must be an
        // ImageBitmap or the cast fails.
        val cachedBitmap = widget.renderPreview(null, widgetData) as ImageBitmap

        // Compose 的 ImageBitmap 转为 Android Bitmap
        val nativeBitmap: Bitmap = cachedBitmap.asAndroidBitmap()

        // The third argument is null. The bitmap goes into the same ivImage that was made visible
        // at the start.
        ImageLoader.show(holder.ivImage, nativeBitmap, null)
    }
}
