/*
 * A single zero-argument function object whose behaviour depends on `kind`. It keeps three untyped
 * slots (`subject`, `argument`, `callback`) that each branch casts back to the types it expects.
 * Kind 0 only builds a log message describing a playback-state change. Kind 1 either shows a toast
 * or runs a deferred action. Kind 2 runs an ActionTask and may pass a value to a result callback.
 * The slot contents must match what the chosen kind casts to, or `invoke` throws
 * ClassCastException.
 */
package app.dispatch3

import android.content.Context
import app.measurement.PlaybackTracker
import app.dispatch.ActionTask
import io.belvinor.android.box.service.NotificationMusicListenerService
import toast.ToastUtils

class CallbackAction : () -> Any {
    val kind: Int
    val subject: Any?
    val flag: Boolean
    val argument: Any?
    val callback: Any?

    constructor(
        subject: Any?,
        flag: Boolean,
        context: Context,
        callback: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.subject = subject
        this.flag = flag
        this.argument = context
        this.callback = callback
    }

    /**
     * This constructor always sets kind 2, so `invoke` reads `subject` as ActionTask, `argument`
     * as Int? and `callback` as ((Int) -> Unit)?.
     */
    constructor(
            flag: Boolean,
            task: ActionTask,
            value: Int?,
            onResult: ((Int) -> Unit)?,
    ) {
        this.kind = 2
        this.flag = flag
        this.subject = task
        this.argument = value
        this.callback = onResult
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val service = subject as NotificationMusicListenerService
                val sessionCallback = callback as MediaSessionCallback
                // Mirrors the early-return test in MediaSessionCallback.setFilmMusicPlaying, which
                // builds this kind-0 object for its debug log.
                val alreadyStarted = service.cachedFlag == flag && PlaybackTracker.owner == flag
                val current = service.mediaController
                val controller = sessionCallback.controller
                val packageName = controller.packageName
                return "registerSessionCallbacks startFilmMusicHelperIfNeed $alreadyStarted" +
                        " $current  $controller $packageName isPlaying:$flag "
            }
            1 -> {
                val enabled = subject as Boolean?
                val context = argument as Context
                @Suppress("UNCHECKED_CAST")
                val action = callback as () -> Any?
                if (enabled != null && enabled && flag) {
                    ToastUtils.show(context.getString(2131888040))
                } else {
                    action()
                }
                return Unit
            }
            else -> {
                val task = subject as ActionTask
                val value = argument as Int?
                @Suppress("UNCHECKED_CAST")
                val onResult = callback as ((Int) -> Unit)?
                if (flag) {
                    task.invoke()
                } else {
                    task.invoke()
                    if (value != null) {
                        onResult?.invoke(value)
                    }
                }
                return Unit
            }
        }
    }
}
