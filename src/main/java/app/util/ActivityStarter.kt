package app.util

import android.content.Intent
import app.sentry.AppContextHolder

/**
 * Starts an activity from the application context, for callers that hold no context of their own
 * (ShortcutIntentHandler's home launch after locking the screen). Reading: true when the start went
 * through, false for a null intent or when no activity takes it.
 */
object ActivityStarter {
    @JvmStatic
    fun startActivity(intent: Intent?): Boolean {
        if (intent == null) return false
        // The application context is no activity, so the new task flag is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return runCatching { AppContextHolder.context.startActivity(intent) }.isSuccess
    }
}
