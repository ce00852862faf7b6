package debug.ui

import android.app.NotificationManager
import android.content.Context
import android.util.LongSparseArray

/**
 * State of the watcher's debug notification: the channel (id to name) it posts on, the
 * notification id it keeps replacing, the recent entries shown in its inbox lines and how many
 * counted entries arrived. The posting itself (RunnableTask kind 21) runs under this holder's lock.
 */
class DebugNotifier(val context: Context) {
    val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Channel id to channel name. */
    var channelInfo: Pair<String, String> = Pair("", "")

    var notificationId: Int = 0

    /** True once the channel has been created. */
    var enabled: Boolean = false

    var count: Int = 0

    /** Latest entries by notification id, oldest first. */
    val entries: LongSparseArray<NotificationSource> = LongSparseArray()
}
