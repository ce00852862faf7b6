package push.handler

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import io.belvinor.android.push.notification.PushMessage

/** Receives push messages for the app; PushManager keeps the one in use. */
interface PushHandler {
    /** Parses the message content that the push vendors deliver. */
    val gson: Gson

    /** A message that arrived (NotificationAction 0). */
    fun handle(context: Context, message: PushMessage)

    /** The intent a clicked notification of [message] opens (NotificationAction 1). */
    fun createIntent(context: Context, message: PushMessage): Intent
}
