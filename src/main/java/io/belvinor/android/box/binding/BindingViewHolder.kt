/*
 * Holds a ViewBinding as a list view holder rooted at the binding's view; update runs the
 * subclass's per-item updater on that binding.
 */
package io.belvinor.android.box.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BindingViewHolder<VB : ViewBinding, T>(
  val binding: VB
) : BaseViewHolder(binding.root) {

  /**
   * Inflates with attachToRoot false, so the parent supplies only the context and layout
   * parameters.
   */
  constructor(
    parent: ViewGroup,
    callback: (LayoutInflater, ViewGroup, Boolean) -> VB
  ) : this(callback.invoke(LayoutInflater.from(parent.context), parent, false))

  fun update(item: T) {
    getUpdater(item).invoke(binding)
  }

  // Returns the action that binds the given item to the view binding.
  abstract fun getUpdater(item: T): (VB) -> Unit
}
