package app.widget.edit

import android.view.View
import app.viewbinding.ChooserFragmentBinding
import helper.roundedDrawable
import selection.SelectableItem
import app.widget.item.SelectorInfo

// Mode 0 shows a loaded photo list, modes 1 and 2 store the chosen photo.
class PhotoSelectUpdater(
  private val dialog: PhotoSelectFragment,
  private val binding: ChooserFragmentBinding,
  private val mode: Int,
) : (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when (mode) {
      0 -> {
        val list = value as List<SelectorInfo>?
        val size = dialog.widgetSize
        // Any size other than "small" or "medium" falls back to the small adapter.
        if (size == "small") {
          // Every loaded entry starts unselected; a null list throws here rather than being
          // treated as empty.
          dialog.smallAdapter?.setItems(list!!.map { SelectableItem(it, false) })
        } else if (size == "medium") {
          dialog.mediumAdapter?.setItems(list!!.map { SelectableItem(it, false) })
        } else {
          dialog.smallAdapter?.setItems(list!!.map { SelectableItem(it, false) })
        }
        // Confirm and the list show only when there are items; otherwise only the empty layout is
        // visible.
        binding.tvConfirm.visibility = if (list!!.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
      }
      1 -> {
        val item = value as SelectorInfo
        // The confirm background changes only on the first pick, while no photo is stored yet.
        if (dialog.selectedPhoto == null) {
          binding.tvConfirm.background = roundedDrawable(2131099748, 0, 12.0f, 0.0f)
        }
        dialog.selectedPhoto = item
      }
      else -> {
        // Any mode other than 0 or 1 stores the photo the same way as mode 1.
        val item = value as SelectorInfo
        if (dialog.selectedPhoto == null) {
          binding.tvConfirm.background = roundedDrawable(2131099748, 0, 12.0f, 0.0f)
        }
        dialog.selectedPhoto = item
      }
    }
  }
}
