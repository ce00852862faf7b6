/*
 * Renders a widget's background into an off-screen bitmap that is sized by the widget's size class
 * and clipped to rounded corners. The background renderer then places this bitmap in RemoteViews.
 */
package app.widget8

import android.graphics.Bitmap
import android.graphics.Path
import android.util.Size
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import app.widget9.BaseWidget
import app.ui.helpers.UiHelpers
import app.util.DimenUtils

/** Draws the widget background into a bitmap clipped to the widget's rounded corners. */
internal suspend fun drawBackgroundBitmap(
  widget: BaseWidget<*>, factory: BackgroundFactory, state: WidgetRenderData<*>
): Bitmap {
  val context = widget.context
  val size = when {
    // These sizes are in dp and are converted to pixels below: small is 155×155, medium is
    // 329×155, and any other size is 329×345.
    widget.isSmallWidget() -> Size(155, 155)
    widget.isMediumWidget() -> Size(329, 155)
    else -> Size(329, 345)
  }
  val corner = UiHelpers.getDimensionPx(widget.context, 2131165308).toFloat()
  return createBitmap(
    DimenUtils.dpToPx(context, size.width),
    DimenUtils.dpToPx(context, size.height)
  ).applyCanvas {
    val path = Path()
    path.addRoundRect(
      0f,
      0f,
      width.toFloat(),
      height.toFloat(),
      corner,
      corner,
      Path.Direction.CW,
    )
    // Saving before clipPath and restoring to the saved count in finally keeps the clip from
    // outliving the draw, even when factory.draw throws.
    val count = save()
    clipPath(path)
    try {
      factory.draw(this, state)
    } finally {
      restoreToCount(count)
    }
  }
}
