package app.widget.preview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import kotlinx.coroutines.Job
import app.rx.ActionConsumer
import app.ui.action.Marker
import app.viewbinding.LoadingOverlayBinding
import app.widget.item.SelectableItemAdapter
import app.widget.item.SelectorInfo
import io.belvinor.android.box.R
import io.belvinor.android.box.binding.SimpleBindingViewHolder

/**
 * Adapter for picking a widget config; a selection is reported through onItemClick with the item's
 * WidgetConfig, and the checkbox shows the selected state.
 */
class MediumWidgetSelectItem(
    val type: String,
    val onItemClick: (WidgetConfig) -> Unit
) : SelectableItemAdapter<SelectorInfo<WidgetConfig>, LoadingOverlayBinding>(), Marker {

    val job: Job = Job()

    /**
     * Selecting a row only forwards the item's data; the position is not used.
     */
    override fun updateItem(item: SelectorInfo<WidgetConfig>, position: Int) {
        onItemClick(item.data)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> LoadingOverlayBinding = MyWidgetItemInflater.INFLATE

    override fun onUnselected(
        item: SelectorInfo<WidgetConfig>,
        holder: SimpleBindingViewHolder<*>
    ) {
        // Rows are recycled, so unselecting must clear the checkbox explicitly or a reused holder
        // keeps the old tick.
        holder.getView<CheckBox>(R.id.checkbox).isChecked = false
    }

    override fun onSelected(item: SelectorInfo<WidgetConfig>, holder: SimpleBindingViewHolder<*>) {
        holder.getView<CheckBox>(R.id.checkbox).isChecked = true
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun update(
        item: SelectorInfo<WidgetConfig>,
        helper: SimpleBindingViewHolder<LoadingOverlayBinding>
    ): (Any?) -> Unit {
        // The 10 passed here differs from the 6 used by the small adapter; the binding returned by
        // ActionConsumer handles later payloads for this row.
        return ActionConsumer(item, this, 10, helper)
    }
}
