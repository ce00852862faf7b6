/*
 * Builds the widget's RemoteViews together with its background. The stored appearance picks a
 * drawing factory, and drawBackgroundBitmap draws the bitmap on the IO dispatcher. The result is
 * then set on the layout's background image view.
 */
package app.widget8

import android.widget.RemoteViews
import io.belvinor.android.box.R
import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance
import app.widget9.BaseWidget
import app.widget.drawing.BackgroundDrawer
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class WidgetBackgroundRenderer(
  val widget: BaseWidget<*>
) : WidgetHost() {
  override fun getRenderer(): BaseWidget<*> = widget

  suspend fun createRemoteViews(state: WidgetRenderData<*>): RemoteViews {
    // When no appearance is saved, the renderer falls back to Default, which uses the widget's own
    // default factory.
    val appearance = state.appearance?.background ?: WidgetBackgroundAppearance.Default
    // Transparent yields no factory, so no bitmap is drawn. Solid and Common both fill with their
    // color, and Picture draws from its path.
    val factory: BackgroundFactory? = when (appearance) {
      is WidgetBackgroundAppearance.Default -> widget.defaultBackgroundBitmapFactory
      is WidgetBackgroundAppearance.Transparent -> null
      is WidgetBackgroundAppearance.Solid -> ColorCanvasOperation(appearance.color)
      is WidgetBackgroundAppearance.Picture -> BackgroundDrawer(appearance.path)
      is WidgetBackgroundAppearance.Common -> ColorCanvasOperation(appearance.color)
    }
    val background = factory?.let {
      // Drawing runs on the IO dispatcher, and this suspend function resumes with the finished
      // bitmap.
      withContext(Dispatchers.IO) {
        drawBackgroundBitmap(widget, it, state)
      }
    }
    return RemoteViews(context.packageName, 2131558447).apply {
      // Without a bitmap, the background image view is left as the layout defines it.
      background?.let { setImageViewBitmap(R.id.background, it) }
    }
  }
}
