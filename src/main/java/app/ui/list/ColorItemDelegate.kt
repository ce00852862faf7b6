/*
 * Shows a selectable list of color swatches. loadColors builds one entry per listed resource id,
 * marks the entries whose resolved color equals selectedColor, and submits them. When nothing
 * matches, it selects the first entry instead. Taps go through updateItem, which either opens a
 * color picker dialog or reports a resolved color through onItemClick. setSelectedColor and
 * attaching to a RecyclerView both rebuild the list, so the marks follow the current
 * selectedColor.
 */
package app.ui.list

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.colorpickerview.ColorPickerDialog
import app.explore3.ImageHelper
import app.resources.ResourceHelper
import app.util.DimenUtils
import app.viewbinding.FrameSlotBinding
import app.widget.WidgetUtils
import app.widget.WidgetUtils.updateAllMargin
import app.widget.item.SelectableItemAdapter
import app.widget.item.SelectorInfo
import io.belvinor.android.box.R
import io.belvinor.android.box.binding.SimpleBindingViewHolder

class ColorItemDelegate(
    @JvmField var selectedColor: Int?,
    val onItemClick: Function1<Any?, Any?>
) : SelectableItemAdapter<FrameSlotBinding>() {

    /**
     * When i is 0, a color picker dialog opens and nothing is reported from here. Any other i
     * reads item.info as a color resource id, resolves it with ResourceHelper.getColor, and passes
     * the color int (not the id) to onItemClick.
     */
    override fun updateItem(item: SelectorInfo, i: Int) {
        if (i == 0) {
            val builder = ColorPickerDialog.Builder(context)
            // A constant preference name means every dialog opened here shares one stored picker
            // state.
            builder.colorPickerView?.setPreferenceName("MyColorPickerDialog")
            builder.setPositiveButton(
                context.getString(2131886788),
                AdOwner(this)
            )
            builder.setNegativeButton(context.getString(2131886774), DismissClickListener())
            builder.setCancelable(true)
            builder.setBottomSpace(DimenUtils.dpToPx(builder.context, 12))

            val dialog = builder.show()
            dialog.setCanceledOnTouchOutside(true)
            
            // Button colors can only be set after show(). AlertDialog creates its buttons when it
            // is shown, and getButton returns null before that.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                ResourceHelper.getColor(
                    dialog.getContext(),
                    2131099727
                )
            )
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ResourceHelper.getColor(
                    dialog.getContext(),
                    2131099727
                )
            )
        } else {
            val colorRes = item.info as Int
            onItemClick.invoke(ResourceHelper.getColor(context, colorRes))
        }
    }

    override fun getBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> FrameSlotBinding = { i, p, a -> ListItemBindingInflater(i, p, a) as FrameSlotBinding }

    override fun onUnselected(
        item: SelectorInfo,
        holder: SimpleBindingViewHolder<*>
    ) {
        // This mirrors onSelected. Here the swatch gets margin 0, and the close icon is GONE with
        // margin 1. onSelected gives the swatch DimenUtils.dp of 5 and shows the icon with margin
        // 0.
        val contentView = holder.getView<View>(R.id.content)
        applyBackground(contentView, item)
        contentView.updateAllMargin(0)
        
        val closeIcon = holder.getView<View>(R.id.close_icon)
        closeIcon.visibility = View.GONE
        closeIcon.updateAllMargin(1)
    }

    override fun onSelected(
        item: SelectorInfo,
        holder: SimpleBindingViewHolder<*>
    ) {
        val contentView = holder.getView<View>(R.id.content)
        applyBackground(contentView, item)
        contentView.updateAllMargin(DimenUtils.dp(contentView.context, 5))
        
        val closeIcon = holder.getView<View>(R.id.close_icon)
        closeIcon.visibility = View.VISIBLE
        closeIcon.updateAllMargin(0)
    }

    /**
     * The first id is never resolved as a color and never preselected. Every other id is compared
     * with selectedColor by resolved value, so two ids that resolve to the same color would both
     * be marked. For example, with selectedColor null nothing matches, and the check below selects
     * items[0].
     */
    fun loadColors() {
        val colorRes = listOf(
            2131231454,
            2131099831,
            2131100884,
            2131099836,
            2131099866,
            2131099936,
            2131099894,
            2131099811
        )

        var selectedColorCheck = selectedColor
        
        val items = colorRes.map { colorId ->
            if (colorId == 2131231454) {
                SelectorInfo(colorId, false)
            } else {
                val color = ResourceHelper.getColor(context, colorId)
                val isSelected = if (selectedColorCheck != null) {
                    color == selectedColorCheck
                } else {
                    false
                }
                SelectorInfo(colorId, isSelected)
            }
        }.toMutableList()

        if (!items.isEmpty()) {
            var hasSelected = false
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().isSelected) {
                    hasSelected = true
                    break
                }
            }
            if (!hasSelected) {
                items[0].isSelected = true
            }
        } else {
            items[0].isSelected = true
        }

        submitItems(items)
    }

    /**
     * selectedColor must be stored before loadColors reads it. The raw color, which may be null,
     * then goes to onItemClick without any resource lookup.
     */
    fun setSelectedColor(color: Int?) {
        selectedColor = color
        loadColors()
        onItemClick.invoke(color)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        loadColors()
    }

    override fun update(
        item: SelectorInfo,
        helper: SimpleBindingViewHolder<FrameSlotBinding>
    ): Function1<Any?, Any?> {
        // SettingsLambda(0) only casts its argument to FrameSlotBinding and returns Unit.
        return SettingsLambda(0)
    }

    companion object {
        /**
         * The background depends on the id in item.info, which must be an Int. One specific id
         * gets a rounded drawable built with a second resource. The first-entry id is applied
         * directly as a background resource. Every other id gets a rounded drawable with its own
         * arguments.
         */
        fun applyBackground(view: View, item: SelectorInfo) {
            val colorRes = item.info as Int
            if (colorRes == 2131100884) {
                val drawable = ImageHelper.createRoundedDrawable(
                    colorRes,
                    2131100115,
                    16.0f,
                    1.0f,
                    16
                )
                view.background = drawable
            } else if (colorRes == 2131231454) {
                view.setBackgroundResource(colorRes)
            } else {
                view.background = ImageHelper.createRoundedDrawable(colorRes, 0, 16.0f, 0.0f, 28)
            }
        }
    }
}
