/*
 * Adapter for selectable text rows whose background follows their selection state. Selected rows
 * get a rounded background with a coloured border, and unselected rows get a plain rounded one.
 * Item updates pass the item's text to the handler given in the constructor, and per-row binding
 * is handed to a UiLambda built from the model.
 */
package app.photo.ui

import app.widget.item.SelectableItemAdapter
import app.widget.item.SelectorInfo
import databinding.ListItemNormalTextSelectBinding
import app.explore3.ImageHelper.createRoundedDrawable
import io.belvinor.android.box.R
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import app.ui.callbacks.UiLambda

class NormalTextSelectItemDelegate(val onItemClick: ContributeTypeSelectHandler) :
    SelectableItemAdapter<ListItemNormalTextSelectBinding>() {

    override fun getBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> ListItemNormalTextSelectBinding = { i, p, a -> NormalTextSelectBindingInflater(i, p, a) as ListItemNormalTextSelectBinding }

    /**
     * Passes the item's info string to the handler. With a ContributeTypeSelectHandler of id 0,
     * this string becomes the dialog's selected type.
     */
    override fun updateItem(model: SelectorInfo, position: Int) {
        onItemClick(model.info)
    }

    override fun onUnselected(model: SelectorInfo, holder: SimpleBindingViewHolder<*>) {
        holder.getView<android.view.View>(R.id.container).background = createRoundedDrawable(
            R.color.wallpaper_select_item_bg,
            0
        );
    }

    override fun onSelected(model: SelectorInfo, holder: SimpleBindingViewHolder<*>) {
        holder.getView<android.view.View>(R.id.container).background = createRoundedDrawable(
            R.color.wallpaper_select_item_bg,
            R.color.tab_select_text_color,
            8f,
            2f
        );
    }


    override fun update(model: SelectorInfo, holder: SimpleBindingViewHolder<ListItemNormalTextSelectBinding>): Function1<Any?, Any?> {
        return UiLambda(model, 22)
    }
}
