/*
 * Offers the background styles for one widget type as a selectable list. The style passed in
 * starts marked, and each tap is reported to the caller's callback. The content view's margin
 * shows the selection: 5dp when selected and 0dp otherwise.
 */
package app.ui.list

import android.view.View
import app.car.ActionLambda
import app.explore3.DarkThemeStyles
import app.explore3.DeviceUtils
import app.viewbinding.ListItemWidgetBackgroundBinding
import app.widget.WidgetUtils
import app.widget.WidgetUtils.updateAllMargin
import app.widget.data.WidgetStyle
import app.widget.item.SelectableItemAdapter
import app.widget.item.SelectorInfo
import io.belvinor.android.box.R
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import util.DimenUtils

class WidgetTypeAdapter(widgetType: String, selected: WidgetStyle, private val onItemClick: Function1<Any?, Any?>) :
    SelectableItemAdapter<ListItemWidgetBackgroundBinding>() {
    init {
        // DEFAULT and TRANSPARENT are always offered, and the others depend on the device and the
        // type. For example, "shortcut" on a non-MIUI device gives three items.
        val list = arrayListOf(WidgetStyle.DEFAULT, WidgetStyle.TRANSPARENT)
        if (DeviceUtils.isMiuiUi() && DarkThemeStyles.miui13Types.contains(widgetType)) {
            list.add(WidgetStyle.MIUI_13)
        }
        if (widgetType == "shortcut") {
            list.add(WidgetStyle.SHORTCUT_THEME_2)
        }
        // At most one item starts selected, and only if selected is one of the offered styles.
        submitItems(list.map { SelectorInfo(it, it == selected) }.toMutableList())
    }

    override fun getBindingInflater() = WidgetBackgroundBindingInflater

    override fun onUnselected(item: SelectorInfo, holder: SimpleBindingViewHolder<*>) {
        val content = holder.getView<View>(R.id.content)
        content.updateAllMargin(DimenUtils.dpToPx(content.context, 0))
    }

    override fun onSelected(item: SelectorInfo, holder: SimpleBindingViewHolder<*>) {
        val content = holder.getView<View>(R.id.content)
        content.updateAllMargin(DimenUtils.dpToPx(content.context, 5))
    }

    override fun update(item: SelectorInfo, helper: SimpleBindingViewHolder<ListItemWidgetBackgroundBinding>) =
        ActionLambda(7, item, this)

    override fun updateItem(item: SelectorInfo, position: Int) {
        // Only the chosen style reaches the callback; the position is not passed on.
        onItemClick.invoke(item.info)
    }
}
