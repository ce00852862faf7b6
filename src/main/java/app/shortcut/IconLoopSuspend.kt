/*
 * Advances the shared creator's index by one, then either creates a shortcut icon for the pending
 * item at the new index and pauses 200 ms, or, once the index reaches the end, shows the finish
 * toast on the main thread (only if items were pending) and resets the queue.
 */
package app.shortcut

import io.belvinor.android.box.util.shortcut.ShortcutIconCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Icon Loop Suspend - Suspend function for icon loop
 * Iterates through icons for creation
 */
class IconLoopSuspend(
    private val iconCreator: ShortcutIconCreator,
) {
    suspend operator fun invoke() {
        val dataIndex = iconCreator
        dataIndex.currentIndex++
        if (dataIndex.currentIndex >= dataIndex.pendingIcons.size) {
            if (!dataIndex.pendingIcons.isEmpty()) {
                withContext(Dispatchers.Main) {
                    ToastSuspend(dataIndex)()
                }
            }
            // Resetting the index together with clearing the list lets the next batch start from
            // index 0.
            dataIndex.currentIndex = 0
            dataIndex.pendingIcons.clear()

            return
        }

        val item = dataIndex.pendingIcons.getOrNull(dataIndex.currentIndex)
        if (item != null) {
            ShortcutIconCreator.createShortcutIcon(dataIndex, dataIndex.context, item)
        }
        delay(200L)
    }
}
