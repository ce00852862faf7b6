/*
 * Handles values for the widget picker in one of two roles, chosen by kind. Kind 0 takes the
 * family's widget list from the observed LiveData, fills the matching adapter and toggles the
 * empty state. Kinds 1, 2 and 3 take a tapped MyLocalWidget from one of the adapters and store it
 * as the fragment's selection.
 */
package app.widget.settings

import android.view.View
import app.explore3.ImageHelper
import app.widget.data.MyLocalWidget
import app.widget.item.SelectorInfo
import io.belvinor.android.box.R
import io.belvinor.android.box.databinding.FragmentCommonWidgetBinding

/**
 * 小组件列表选择消费者
 */
class WidgetListConsumer(
    private val fragment: WidgetChooseFragment,
    private val binding: FragmentCommonWidgetBinding,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p: Any?): Unit {
        when (kind) {
            0 -> {
                // This is an unchecked cast: the observed LiveData is expected to emit
                // List<MyLocalWidget>.
                val list = p as List<MyLocalWidget>
                val adapter = when (fragment.widgetFamily) {
                    "small" -> fragment.smallAdapter
                    "medium" -> fragment.mediumAdapter
                    "large" -> fragment.largeAdapter
                    else -> fragment.smallAdapter
                }
                // Every item is wrapped as unselected, so a freshly loaded list shows no
                // highlighted entry.
                adapter?.submitItems(list.map { SelectorInfo(it, false) })
                // For an empty list (size 0), tvConfirm and recyclerView become GONE and layEmpty
                // becomes VISIBLE. Any non-empty list gives the reverse.
                binding.tvConfirm.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                binding.layEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
            1 -> {
                val item = p as MyLocalWidget
                // Only the first selection repaints confirm with reborn_orange. Later taps just
                // replace selectedItem.
                if (fragment.selectedItem == null) {
                    binding.tvConfirm.background = ImageHelper.createRoundedDrawable(R.color.reborn_orange, 0)
                }
                fragment.selectedItem = item
            }
            // This does the same as kind 1, for taps from the adapter built with kind 2.
            2 -> {
                val item = p as MyLocalWidget
                if (fragment.selectedItem == null) {
                    binding.tvConfirm.background = ImageHelper.createRoundedDrawable(R.color.reborn_orange, 0)
                }
                fragment.selectedItem = item
            }
            else -> {
                val item = p as MyLocalWidget
                if (fragment.selectedItem == null) {
                    binding.tvConfirm.background = ImageHelper.createRoundedDrawable(R.color.reborn_orange, 0)
                }
                fragment.selectedItem = item
            }
        }
        return Unit
    }
}
