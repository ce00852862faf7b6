/*
 * Applies results to the local widget list fragment and its binding, and the mode decides how the
 * value is handled.
 */
package app.widget.edit

import android.view.View
import app.explore3.ImageHelper
import app.widget.data.MyLocalWidget
import io.belvinor.android.box.databinding.FragmentCommonWidgetBinding
import app.widget.item.SelectorInfo

// Mode 0 shows a loaded photo list, modes 1 and 2 store the chosen photo.
class PhotoSelectUpdater(
  private val dialog: LocalWidgetListFragment,
  private val binding: FragmentCommonWidgetBinding,
  private val mode: Int,
) : (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when (mode) {
      0 -> {
        val list = value as List<MyLocalWidget>?
        val size = dialog.size
        // Small and any unrecognised size fill the typeAddListener list, while medium fills
        // typeAddCallback, and each widget starts unselected. A null list throws here.
        if (size == "small") {
          dialog.typeAddListener?.setList(list!!.map { SelectorInfo(it, false) })
        } else if (size == "medium") {
          dialog.typeAddCallback?.setList(list!!.map { SelectorInfo(it, false) })
        } else {
          dialog.typeAddListener?.setList(list!!.map { SelectorInfo(it, false) })
        }
        // A non-empty list shows the confirm button and the list, and an empty one shows only the
        // empty layout.
        binding.tvConfirm.visibility = if (list!!.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
      }
      1 -> {
        val item = value as MyLocalWidget
        // The confirm background is restyled only on the first pick, when nothing was pending yet.
        if (dialog.pendingWidget == null) {
          binding.tvConfirm.background = ImageHelper.createRoundedDrawable(2131099748, 0, 12.0f, 0.0f)
        }
        dialog.pendingWidget = item
      }
      else -> {
        // Any mode other than 0 and 1 lands here and behaves exactly like mode 1.
        val item = value as MyLocalWidget
        if (dialog.pendingWidget == null) {
          binding.tvConfirm.background = ImageHelper.createRoundedDrawable(2131099748, 0, 12.0f, 0.0f)
        }
        dialog.pendingWidget = item
      }
    }
  }
}
