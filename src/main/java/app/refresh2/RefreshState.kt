package app.refresh2

import io.belvinor.android.widget.refresh.RefreshLayout

/**
 * Each new wrapper starts with pending at zero and no items.
 */
class RefreshState(parent: RefreshLayout) {
  val layout: RefreshLayout = parent

  var pending: Int = 0

  val items: ArrayList<Any> = ArrayList()
}
