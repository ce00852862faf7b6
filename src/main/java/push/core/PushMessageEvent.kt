package push.core

import android.content.Context

/**
 * A push message that arrived from a vendor's receiver (XmPushReceiver): posted to the main thread
 * through PushManager.post, it hands the content to the push handler as NotificationAction's
 * received-message case (0) does. [notifyId] is the vendor's notification id, kept with the message.
 */
class PushMessageEvent(
    val context: Context,
    val content: String?,
    val notifyId: Int,
) : () -> Unit {
    override fun invoke() {
        NotificationAction(context, content.orEmpty(), 0).invoke()
    }
}
