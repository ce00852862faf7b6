package handler

import android.os.Handler

/** Wraps an android.os.Handler; post hands the task to the handler's thread (io.sentry.android.replay.OooO0OO_2 kind 3). */
class SystemHandlerWrapper(@JvmField val handler: Handler) {
    fun post(task: Runnable): Boolean = handler.post(task)
}
