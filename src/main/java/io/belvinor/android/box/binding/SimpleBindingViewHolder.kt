/*
 * A binding view holder whose updater ignores the item and leaves the views unchanged.
 */
package io.belvinor.android.box.binding

import androidx.viewbinding.ViewBinding

class SimpleBindingViewHolder<VB : ViewBinding>(
  binding: VB
) : BindingViewHolder<VB, Any>(binding) {
  override fun getUpdater(item: Any): (VB) -> Unit {
    return { }
  }
}
