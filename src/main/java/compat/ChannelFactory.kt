package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Builds the notification channels the debug watcher posts on (API 26+). */
object ChannelFactory {
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun create(name: CharSequence, id: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW)
}
