/*
 * Runs one of four actions on a mark-read list, chosen by mode: modes 0 and 1 push a readable or
 * visible flag into the list's controller, mode 2 resets every child row to freshly attached, and
 * any other mode marks every child row detached.
 */
package markread

import androidx.core.view.children
import io.belvinor.android.widget.markread.MarkReadRecyclerView
import utils.DimenUtils

internal class MarkReadAction(
    private val view: MarkReadRecyclerView,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(r: Any) {
        when (mode) {
            0 -> {
                // Modes 0 and 1 cast the argument to Boolean, so any other value throws; only the
                // named flag changes before the controller recomputes its combined state.
                MarkReadController.update(controller = DimenUtils.markReadController(view), readable = r as Boolean)
            }

            1 -> {
                MarkReadController.update(controller = DimenUtils.markReadController(view), visible = r as Boolean)
            }

            // resets the state of every child as freshly attached
            2 -> {
                // The reset clears visible and readable, so a later visibility pass must set them
                // again before an item counts as read.
                view.children.map(ViewHolderLookup.attachedHolders).forEach {
                    with(it.readState) {
                        attached = true
                        visible = false
                        readable = false
                        update()
                    }
                }
            }

            // marks every child as detached
            else -> {
                view.children.map(ViewHolderLookup.detachedHolders).forEach {
                    with(it.readState) {
                        attached = false
                        update()
                    }
                }
            }
        }
    }
}
