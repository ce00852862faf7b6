package app.widget.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import app.viewbinding.LoadingPageBinding
import app.home.HomeActionLambda
import app.ui.action.Marker
import app.widget.item.SelectableItemAdapter
import app.widget.item.SelectorInfo
import io.belvinor.android.box.R
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Adapter delegate whose item taps forward the item's info to onItemClick.
 */
class WidgetTypeItemDelegate(
  private val type: String,
  private val onItemClick: (Any?) -> Any?,
) : SelectableItemAdapter<LoadingPageBinding>(),
  Marker {

  /**
   * Main-thread scope created per delegate instance.
   */
  private val selectionState = MainScope()

  /** The list's mode as the rows read it (HomeActionLambda 2): "type_query" shows install and delete. */
  val mode: String get() = type

  /** Scope the rows' preview loads run in. */
  val scope: CoroutineScope get() = selectionState

  /** Called with the widget whose checkbox was ticked (HomeActionLambda 3). */
  val onSelected: (Any?) -> Any? get() = onItemClick

  override fun updateItem(
    item: SelectorInfo,
    position: Int
  ) {
    onItemClick(item.info)
  }

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> LoadingPageBinding {
    return LargeWidgetItemInflater
  }

  /**
   * Selection is shown only through the item's checkbox state.
   */
  override fun onUnselected(item: SelectorInfo, holder: SimpleBindingViewHolder<*>) {
    holder.getView<CheckBox>(R.id.checkbox)
      .isChecked = false
  }

  override fun onSelected(item: SelectorInfo, holder: SimpleBindingViewHolder<*>) {
    holder.getView<CheckBox>(R.id.checkbox)
      .isChecked = true
  }

  override fun update(
    item: SelectorInfo,
    helper: SimpleBindingViewHolder<LoadingPageBinding>
  ): (Any?) -> Any? {
    // The integer passed to HomeActionLambda picks its behaviour; update returns that consumer as
    // the item's action.
    return HomeActionLambda(item, this, 2, helper)
  }
}
