/*
 * Deferred visibility pass: kind 0 marks items with the cached rect, then re-syncs readable flags;
 * any other kind re-measures the rect first.
 */
package markread

class MarkReadRunnable(private val controller: MarkReadController, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                controller.markVisibleItems()
                MarkReadController.update(controller)
            }

            else -> {
                controller.markVisibleItems(isScroll = true)
            }
        }
    }
}
