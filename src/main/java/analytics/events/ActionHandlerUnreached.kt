package analytics.events

/*
 * Case 27 of analytics.events.ActionHandler (the merged-lambda class), moved out of its
 * `when (kind)`: nothing in the tree constructs an ActionHandler of kind 27 (every constructor call
 * passes a literal kind: 1, 2, 3/5 (TrackClickAction), 7, 8, 9, 12, 13, 15, 23, 24, 26).
 * It is written against a member that stands nowhere in the tree: app.explore3.WidgetConstants.getLevels()
 * (a debug list of named levels, never stated).
 * The case lines stand as they were, in one private function.
 */

import android.view.View
import toast.ToastUtils
import app.explore3.copyToClipboard
import app.explore3.WidgetConstants

private fun actionHandlerCase27(p1: Any?): Any? = run {
      // case 27
        p1 as View
        val levels = WidgetConstants.getLevels()
        // Each level must be a Pair2 whose first element is a String, otherwise the cast throws.
        val levelNames = levels.map { (it as Pair<*, *>).first as String }
        levelNames.toString().copyToClipboard()
        ToastUtils.show("复制成功")
}
