/*
 * Parses a push payload and acts on it on the main thread. PushManager posts a NotificationAction,
 * and invoke parses the JSON content into a PushMessage using the push handler's Gson. A received
 * message goes to the handler's handle method. A clicked one first clears JPush notification 0,
 * then starts the activity built by the handler's createIntent. Both paths do nothing while
 * PushManager.pushHandler is unset, and parse errors are logged through PushLogger rather than
 * thrown.
 */
package push.core

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.google.gson.JsonSyntaxException
import com.safedk.android.utils.Logger
import io.belvinor.android.push.notification.PushMessage
import io.sentry.android.core.SentryLogcatAdapter
import push.jiguang.JPushProcessStopper

// Action 0 handles a received message; any other action opens a clicked notification.
class NotificationAction(
    private val context: Context,
    private val content: String,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val handler = PushManager.pushHandler
                if (handler != null) {
                    // Empty content is only warned about, and the handler is never called with it.
                    if (TextUtils.isEmpty(content)) {
                        SentryLogcatAdapter.w("ifpush", "content is null")
                    } else {
                        Log.d("ifpush", "content $content")
                        try {
                            val pushMessage =
                                handler.gson.fromJson(content, PushMessage::class.java)
                            handler.handle(context, pushMessage)
                        } catch (t: JsonSyntaxException) {
                            PushLogger.logException(t)
                        }
                    }
                }
            }
            else -> {
                val handler = PushManager.pushHandler
                if (handler != null) {
                    // Every cached vendor name is checked, but only a holder that is a
                    // JPushProcessStopper clears notification id 0; other holders are skipped.
                    for (availableVendor in PushManager.loadAvailableVendors()) {
                        when(val v = PushManager.registeredVendors[availableVendor])
                        {
                            is JPushProcessStopper -> {
                                JPushInterface.clearNotificationById(v.context, 0)
                            }
                        }
                    }
                    // This parse catches syntax errors, like the receive path.
                    val pushMessage = try {
                        handler.gson.fromJson(content, PushMessage::class.java)
                    } catch (t: JsonSyntaxException) {
                        PushLogger.logException(t)
                        null
                    }
                    // A null here comes from a logged parse failure or from Gson itself, and it
                    // skips the launch with a warning.
                    if (pushMessage == null) {
                        SentryLogcatAdapter.w("ifpush", "clicked push notification is invalid")
                    } else {
                        val intent = handler.createIntent(context, pushMessage)
                        // NEW_TASK is needed because the given context may not be an activity,
                        // such as a receiver's context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivityLogged(context,intent)
                    }
                }
            }
        }
    }
    companion object {

        
/**
 * Logs the call first, so a null intent is still logged but launches nothing.
 */
public fun startActivityLogged(context: Context, intent: Intent?){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent==null)
            return;
        context.startActivity(intent);
    }

    }
}
