package app.refresh2

import io.belvinor.android.widget.refresh.RefreshLayout

/**
 * Each new wrapper starts with pending at zero and no items.
 */
class RefreshState(parent: RefreshLayout) {
  val layout: RefreshLayout = parent

  var pending: Int = 0

  val items: ArrayList<Any> = ArrayList()

  var currentOffset: Int = 0

  /** Moves the content child (the second child) down to the new offset. */
  fun changeOffset(offset: Int) {
    currentOffset = offset
    val child = layout.getChildAt(1) ?: return
    child.offsetTopAndBottom(currentOffset - child.top)
  }
}
