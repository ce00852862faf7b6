package app.zentenix

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.db.migration.WidgetRepository
import app.widget.data.NotificationDbData

/**
 * The confirm step of the island notification list's top-right action (ComposeCallback 7 asks
 * first): kind 1 deletes the shown notifications from the stored table and empties the list on
 * screen, which then shows its empty text.
 */
class KindList(val list: SnapshotStateList<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                val rows = list.filterIsInstance<NotificationDbData>()
                if (rows.isNotEmpty()) {
                    WidgetRepository.instance.db.notificationDao().delete(*rows.toTypedArray())
                }
                list.clear()
            }
        }
        return Unit
    }
}
