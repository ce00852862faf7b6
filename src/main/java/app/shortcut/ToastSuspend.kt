package app.shortcut

import androidx.core.content.pm.ShortcutManagerCompat
import io.belvinor.android.box.R
import io.belvinor.android.box.util.shortcut.ShortcutIconCreator
import toast.ToastUtils

/**
 * Toast Suspend - Suspend function for toast display
 * Runs the finish callback and shows a tip toast when pinned shortcuts exist
 */
class ToastSuspend(
    private val iconCreator: ShortcutIconCreator,
) {
    suspend operator fun invoke() {
        val dataIndex = iconCreator
        // The finish callback always runs, even when no pinned shortcuts are found.
        dataIndex.onFinish.invoke()
        val shortcutcompat = ShortcutManagerCompat.getShortcuts(dataIndex.context, 4)

        // The tip shows only when the query with flag 4 returns at least one shortcut.
        if (shortcutcompat.size > 0) {
            ToastUtils.show(dataIndex.context.getString(R.string.shortcut_tip_cancel_request))
        }
    }
}
