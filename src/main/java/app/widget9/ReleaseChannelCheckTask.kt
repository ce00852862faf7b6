package app.widget9

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * Posted to the main looper to start a widget service (kind 0 the widget service, kind 1 the MIUI
 * one) as a foreground service; below API 26 that is a plain start.
 */
class ReleaseChannelCheck(
    private val context: Context,
    private val intent: Intent,
    private val kind: Int
) : Runnable {
    override fun run() {
        ContextCompat.startForegroundService(context, intent)
    }
}
