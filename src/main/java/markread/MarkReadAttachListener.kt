/*
 * Resets a row's read state when it is attached, then posts a visibility pass; on detach it only
 * clears the attached flag.
 */
package markread

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import helpers.ResourceHelper
import io.belvinor.android.widget.markread.MarkReadRecyclerView
import utils.DimenUtils

internal class MarkReadAttachListener(
    private val markReadView: MarkReadRecyclerView,
) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        ResourceHelper.readItem(view).readState.run {
            attached = true
            visible = false
            readable = false
            update()
        }
        DimenUtils.markReadController(markReadView).run {
            // Kind 0 marks the visible items with the cached rect, then pushes the controller's
            // readable flag to every child.
            rv.post(MarkReadRunnable(this, 0))
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        ResourceHelper.readItem(view).readState.run {
            attached = false
            update()
        }
    }
}
