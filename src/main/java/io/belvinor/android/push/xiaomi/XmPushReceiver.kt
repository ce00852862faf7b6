/*
 * Bridges PushMessageReceiver callbacks into PushManager: an arrived notification becomes a
 * PushMessageEvent, a click goes to PushManager.handleClick, and a successful register command
 * posts the registration id as a PushRegEvent tagged with 13. Pass-through messages are only
 * logged.
 */
package io.belvinor.android.push.xiaomi

import android.content.Context
import android.util.Log
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import push.core.PushManager
import push.core.PushMessageEvent
import pushevent.PushRegEvent

class XmPushReceiver : PushMessageReceiver() {
    override fun onNotificationMessageArrived(context: Context, miPushMessage: MiPushMessage) {
        Log.d("ifpush", "onNotificationMessageArrived $miPushMessage")
        PushManager.post(
            PushMessageEvent(
                context = context,
                content = miPushMessage.content,
                notifyId = miPushMessage.notifyId
            )
        )
    }

    /**
     * wasActive is passed as true on every click, since this receiver does no check of its own.
     */
    override fun onNotificationMessageClicked(context: Context, miPushMessage: MiPushMessage) {
        Log.d("ifpush", "onNotificationMessageClicked $miPushMessage")
        PushManager.handleClick(
            notifyId = miPushMessage.notifyId,
            content = miPushMessage.content,
            wasActive = true,
            context = context
        )
    }

    override fun onReceivePassThroughMessage(context: Context, miPushMessage: MiPushMessage) {
        Log.d("ifpush", "onReceivePassThroughMessage $miPushMessage")
    }

    override fun onReceiveRegisterResult(context: Context, miPushCommandMessage: MiPushCommandMessage) {
        val command = miPushCommandMessage.command
        // A null or empty commandArguments list gives an empty regId here rather than an
        // exception.
        val regId = miPushCommandMessage.commandArguments?.getOrNull(0).orEmpty()
        // Only a "register" command with result code 0 posts an event; any other command or a
        // nonzero code is dropped with no log.
        if (command == "register" && miPushCommandMessage.resultCode == 0L) {
            Log.d("ifpush", "xiaomi push reg id: ${regId}")
            PushManager.post(PushRegEvent(regId, 13))
        }
    }
}
