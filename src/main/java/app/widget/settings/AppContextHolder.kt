/*
 * Receives results for WidgetChooserFragment2. Case 0 gets the widget list for the current size,
 * and any other case gets a single tapped widget. It reads and writes the fragment's adapter
 * fields and selectedImage, so size must still match the adapter that refreshList attached.
 */
package app.widget.settings

import android.view.View
import app.explore3.ImageHelper
import io.belvinor.android.box.databinding.FragmentCommonWidgetBinding
import app.widget.data.MyLocalWidget
import app.widget.item.SelectorInfo

class AppContextHolder(
    private val owner: WidgetChooserFragment2,
    private val binding: FragmentCommonWidgetBinding,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val list = p1 as List<MyLocalWidget>
                owner.apply {
                    // Uses the same crossed mapping as refreshList: "small" fills mediumSelect and
                    // "medium" fills smallSelect, so the list reaches the adapter on screen.
                    if (size == "small") {
                        mediumSelect?.setList(list.map { SelectorInfo(it, false) })
                    } else if (size == "medium") {
                        smallSelect?.setList(list.map { SelectorInfo(it, false) })
                    } else {
                        mediumSelect?.setList(list.map { SelectorInfo(it, false) })
                    }
                }
                binding.apply {
                    tvConfirm.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                    layEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                }
            }
            else -> {
                val image = p1 as MyLocalWidget
                // This branch runs only for the first pick, while selectedImage is still null.
                if (owner.selectedImage == null) {
                    binding.tvConfirm.background = ImageHelper.createRoundedDrawable(2131099748, 0)
                }
                owner.selectedImage = image
            }
        }
    }

}
