package markread

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import helpers.ResourceHelper

class MarkReadController(val rv: RecyclerView) {

    var attached = false
    var readable = false
    var visible = false
    val visibleRect = Rect()

    /**
     * The combined flag ([attached]: visible and readable) under the name the adapter's data
     * observer uses (ActionTask 22 sets it false on every data change): once cleared, the next
     * [update] finds it changed and posts a fresh visibility pass over the new rows.
     */
    var isEnabled: Boolean
        get() = attached
        set(value) {
            attached = value
        }

    fun markVisibleItems(isScroll: Boolean = false) {
        val context = rv.context
        // the hosting Activity, looking one ContextWrapper level deep
        val activity = (context as? Activity ?: (context as? ContextWrapper)?.baseContext) as? Activity
        if (activity != null && !activity.isFinishing && visible && readable) {
            if (isScroll) updateVisibleRect()
            // A cached rect is reused unless it is empty or a scroll forced a refresh.
            if (visibleRect.isEmpty) updateVisibleRect()
            rv.children.forEach {
                ResourceHelper.readItem(it).dispatch(0, visibleRect)
            }
        }
    }

    fun updateVisibleRect() {
        if (rv.getGlobalVisibleRect(visibleRect)) {
            with(visibleRect) {
                // Clamping keeps width and height non-negative for the ratio calculation.
                right = right.coerceAtLeast(left)
                bottom = bottom.coerceAtLeast(top)
            }
        } else {
            visibleRect.setEmpty()
        }
    }

    companion object {
        /**
         * Null arguments keep the current flag, so callers can update one flag at a time.
         */
        internal fun update(controller: MarkReadController, visible: Boolean? = null, readable: Boolean? = null) {
            visible?.let { controller.visible = it }
            readable?.let { controller.readable = it }
            val recyclerView = controller.rv

            val value = controller.visible && controller.readable
            if (controller.attached != value) {
                controller.attached = value
                // Visibility is measured only after a false-to-true change, on a later message.
                if (value) recyclerView.post(MarkReadRunnable(controller, 1))
            }
            // Every child receives the combined flag, even when it has not changed.
            recyclerView.children.forEach {
                ResourceHelper.readItem(it).dispatch(1, controller.attached)
            }
        }
    }
}
