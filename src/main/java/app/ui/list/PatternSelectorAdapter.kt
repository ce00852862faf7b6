/*
 * Presents widget style choices as a selectable list and reports the chosen pattern string to the
 * caller's onItemClick callback. Each row's binding is handed to a WidgetStyleAction, which the
 * update override returns for the item. Selection is shown by enlarging the card's margins and
 * cleared by setting them to zero. Each item's info is cast to ExploreItemData, and its
 * widgetFamily decides which set of margins is used.
 */
package app.ui.list

import io.belvinor.android.box.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.dipIntToPxInt
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.databinding.ListItemWidgetStyleBinding
import app.widget.item.SelectableItemAdapter
import app.widget.item.SelectorInfo
import app.widget.WidgetUtils.updateAllMargin
import app.widget.WidgetUtils.updateMargin

class PatternSelectorAdapter(
    private val onItemClick: (pattern: String) -> Unit,
) : SelectableItemAdapter<ListItemWidgetStyleBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ListItemWidgetStyleBinding = WidgetStyleBindingInflater

    override fun update(item: SelectorInfo, helper: SimpleBindingViewHolder<ListItemWidgetStyleBinding>) =
        WidgetStyleAction(item, this)

    /**
     * Small widgets get 5dp on every side. Any other family, including a null one, gets 10dp on
     * the start and end and 5dp on the top and bottom.
     */
    override fun onSelected(item: SelectorInfo, holder: SimpleBindingViewHolder<*>) {
        val card = holder.getView<View>(R.id.card)
        if ((item.info as ExploreItemData<*>).widgetFamily == "small") {
            card.updateAllMargin(card.context.dipIntToPxInt(5))
        } else {
            card.updateMargin(
                start = card.context.dipIntToPxInt(10),
                top = card.context.dipIntToPxInt(5),
                end = card.context.dipIntToPxInt(10),
                bottom = card.context.dipIntToPxInt(5),
            )
        }
    }

    override fun onUnselected(item: SelectorInfo, holder: SimpleBindingViewHolder<*>) {
        val card = holder.getView<View>(R.id.card)
        card.updateAllMargin(card.context.dipIntToPxInt(0))
    }

    override fun updateItem(item: SelectorInfo, position: Int) {
        // A null entry or a null pattern is reported as an empty string, so the callback still
        // fires.
        val entry = (item.info as ExploreItemData<*>).entry as ExploreItemDefaultEntry?
        val pattern = entry?.pattern ?: ""
        onItemClick(pattern)
    }
}
