/*
 * Wires up standby slots and tracks the visible part of a camera texture, as one two-argument
 * callback whose branch is picked by id. Id 0 treats the reference as a StandbyPreviewHolder and
 * sets up a slot's listeners and background. Any other id treats it as a CameraFragment and stores
 * the visible fraction of the texture view in the camera controller. Each branch casts the
 * reference and arguments to the types it needs, so a mismatched id and reference throws
 * ClassCastException.
 */
package standby

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.navigation.OooO0O0_2
import callbacks.SlotSizeCallback
import app.camera.CameraFragment
import app.viewbinding.SearchBarBinding
import app.explore3.ImageHelper
import io.belvinor.android.box.standby.StandbyId
import viewext.LayoutChangeListener
import io.belvinor.android.box.R

class CropCallbackReference(
  val id: Int,
  private val reference: Any,
) : Function2<Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?) {
    when (id) {
      0 -> {
        // Sets up the menu, layout listener, click handler and background of a standby slot.
        reference as StandbyPreviewHolder
        val standbyId = p1 as StandbyId
        val bar = p2 as SearchBarBinding
        val editView = bar.editView
        // Ids 0 and 1 make MenuClickListener open explore or remove the widget for this standby
        // id.
        editView.setOnChangeClickListener(MenuClickListener(reference, bar, 0, standbyId))
        editView.setOnRemoveClickListener(MenuClickListener(reference, bar, 1, standbyId))
        val multiTouchButton = bar.container
        val dispatcher = SlotSizeCallback(bar, 5)
        multiTouchButton.addOnLayoutChangeListener(LayoutChangeListener(dispatcher, 3))
        bar.layoutEdit.setOnClickListener(OooO0O0_2(reference, 18))
        bar.textCancel.background =
          ImageHelper.createGradientDrawableWithColors(
            Float.MAX_VALUE,
            Float.MAX_VALUE,
            intArrayOf(
              reference.rootContext.getColor(R.color.black_background_2),
              reference.rootContext.getColor(R.color.transparent),
            ),
            GradientDrawable.Orientation.RIGHT_LEFT,
            48,
          )
      }
      else -> {
        // Stores the part of the texture that is visible inside its parent, relative to the texture size.
        val left = (p1 as Number).toInt()
        val top = (p2 as Number).toInt()
        reference as CameraFragment
        val view = reference.autoFitTextureView
        val viewGroup = view.parent as View
        // Negating the texture view's position puts the parent's bounds in the texture's own
        // coordinates; for example, left -100 in a parent 1000 wide gives the range 100..1100.
        val horizontalOffset = -reference.autoFitTextureView.left
        val verticalOffset = -reference.autoFitTextureView.top
        val width = horizontalOffset + viewGroup.width
        val height = verticalOffset + viewGroup.height
        // p1 and p2 serve as the texture's width and height here, despite the names left and top.
        val textureArea = Rect(0, 0, left, top)
        // Rect.intersect leaves the rect unchanged when there is no overlap; with width 1200 and
        // the range 100..1100 the rect becomes 100..1100.
        textureArea.intersect(horizontalOffset, verticalOffset, width, height)
        // Each edge is divided by the texture size, so 100..1100 of 1200 is stored as about
        // 0.083..0.917; nothing is stored when cameraController is null.
        reference.cameraController?.visibleRectInTexture?.set(
            textureArea.left / left.toFloat(),
            textureArea.top / top.toFloat(),
            textureArea.right / left.toFloat(),
            textureArea.bottom / top.toFloat(),
        )
      }
    }
  }
}
