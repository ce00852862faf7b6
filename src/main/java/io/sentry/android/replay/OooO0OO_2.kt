package io.sentry.android.replay

import android.animation.ValueAnimator
import android.os.HandlerThread
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.foundation.text2.OooO00o_2
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.skydoves.colorpickerview.ColorPickerView
import com.yy.mobile.rollingtextview.RollingTextView
import app.island.CallbackAdapter
import countdown.CountdownTask
import emitters.BufferedEmitter
import emitters.QueuedEmitter
import io.socket.engineio.client.Transport
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionManager
import io.reactivex.plugins.RxJavaPlugins as ErrorHandler
import eventloop.EventThread
import handler.SystemHandlerWrapper
import com.blankj.utilcode.util.KeyboardUtils
import io.belvinor.android.box.service.ScreenRecordService
import io.belvinor.android.box.standby.StandbyRootFrameLayout
import io.belvinor.android.widget.refresh.RefreshLayout
import io.sentry.util.FileUtils
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import java.io.File
import java.util.logging.Level
import com.google.android.exoplayer2.util.Log as PlayerLog
import net.lucode.hackware.magicindicator.MagicIndicator
import owner.RepositoryOwner
import playback.HandlerClient
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlayerMessage
import app.refresh2.ActionFunction
import results.ResultHandler
import io.reactivex.internal.functions.Functions
import app.observable.MappedObservable
import io.socket.client.Manager as SocketManager
import tasks.TaskHost
import work.WorkHost

/**
 * Runs one action picked by kind. target must have the type that kind casts it to; any other type
 * throws ClassCastException inside run.
 */
class OooO0OO_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    // the second argument is not kept
    constructor(kind: Int, unused: Any?, target: Any?) : this(target, kind)

    override fun run() {
        when (kind) {
            // WindowRecorder: its capture tick (the recorder's capture, private in Sentry replay)
            0 -> runLibraryMethod(
                Class.forName("io.sentry.android.replay.WindowRecorder"), "start\$lambda\$0", null, target
            )
            // BufferCaptureStrategy: stop deletes the replay cache folder
            1 -> FileUtils.deleteRecursively(target as File)
            // ExoPlayer's DefaultAnalyticsCollector: the player-released event is sent before
            // release so listeners still registered receive it
            2 -> runLibraryMethod(
                DefaultAnalyticsCollector::class.java, "releaseInternal", target as DefaultAnalyticsCollector
            )
            3 -> {
                val client = target as HandlerClient
                val handler = client.handler
                // The task is posted to the client's handler, so it runs on that handler's thread
                // and not on the caller's.
                val task = OooO00o_2(client, 23)
                (handler as SystemHandlerWrapper).post(task as Runnable)
            }
            4 -> {
                val message = target as PlayerMessage
                try {
                    // ExoPlayer's message delivery, through PlayerMessage's public API
                    if (!message.isCanceled) {
                        try {
                            message.target.handleMessage(message.type, message.payload)
                        } finally {
                            message.markAsProcessed(true)
                        }
                    }
                } catch (e: ExoPlaybackException) {
                    PlayerLog.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }
            // ExoPlayer's DefaultDrmSessionManager pre-acquired session reference: release runs
            // once only (a repeat call does nothing); the session is released before the
            // reference leaves the manager's list. Run on the playback thread, release does it
            // there at once.
            5 -> (target as DrmSessionManager.DrmSessionReference).release()
            // ExoPlayer's DefaultDrmSessionManager: a session whose last reference went is released
            // after the keep-alive delay (no event dispatcher)
            6 -> (target as DrmSession).release(null)
            7 -> {
                val task = target as CountdownTask
                // Each run takes one count under the lock. Landing exactly on 0 completes the
                // task. Going below 0 records an IllegalStateException instead of completing
                // again. The inner lock on the same object is reentrant.
                synchronized(task.lock) {
                    if (!task.finished) {
                        task.remaining -= 1L
                        val remaining = task.remaining
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val e = IllegalStateException()
                                synchronized(task.lock) {
                                    task.failure = e
                                }
                            } else {
                                task.complete()
                            }
                        }
                    }
                }
            }
            8 -> (target as TaskHost).execute()
            9 -> (target as WorkHost).process()
            // HandlerThread
            10 -> (target as HandlerThread).quit()
            // DefaultTimeBar
            11 -> (target as DefaultTimeBar).hideScrubber(false)
            // StyledPlayerControlView: its progress update
            12 -> runLibraryMethod(
                StyledPlayerControlView::class.java, "updateProgress", target as StyledPlayerControlView
            )
            // SphericalGLSurfaceView: on detach, players drop their video output only when a
            // surface exists; both fields are nulled after release, so a second run releases nothing
            13 -> runLibraryMethod(
                SphericalGLSurfaceView::class.java,
                "lambda\$onDetachedFromWindow\$0",
                target as SphericalGLSurfaceView
            )
            // CustomDialogView
            14 -> KeyboardUtils.showSoftInput(target as AppCompatEditText)
            // ColorPickerView
            15 -> {
                // the color listener, then the flag view at the selected point
                runLibraryMethod(
                    ColorPickerView::class.java, "lambda\$notifyColorChanged\$1", target as ColorPickerView
                )
            }
            // RollingTextView: the animator start it posts
            16 -> (target as ValueAnimator).start()
            // ScreenRecordService
            17 -> (target as ScreenRecordService).mediaRecorder?.start()
            // StandbyRootFrameLayout
            18 -> (target as StandbyRootFrameLayout).stateCallback.invoke(false)
            // RefreshLayout
            19 -> {
                val stateMachine = (target as RefreshLayout).stateMachine
                // Acts only in state 4. If the state has changed by the time this runs, nothing
                // happens.
                if (stateMachine.state == 4) {
                    stateMachine.changeState(5)
                    stateMachine.animateTo(0, ActionFunction(stateMachine, 0))
                }
            }
            20 -> {
                val emitter = target as BufferedEmitter
                // Errors from the drain loop go to ErrorHandler and do not reach the thread
                // running this.
                try {
                    BufferedEmitter.drainLoop(emitter)
                } catch (e: Throwable) {
                    ErrorHandler.onError(e)
                }
            }
            // MagicIndicator
            21 -> (target as MagicIndicator).animate().alpha(0.0f).start()
            22 -> {
                val emitter = target as QueuedEmitter
                try {
                    QueuedEmitter.drainLoop(emitter)
                } catch (e: Throwable) {
                    ErrorHandler.onError(e)
                }
            }
            23 -> {
                val source = (target as RepositoryOwner).repository.value.load()
                MappedObservable(
                    source,
                    CallbackAdapter(ResultHandler(3), 11),
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION
                ).subscribe()
            }
            24 -> (target as () -> Unit).invoke()
            25 -> {
                // socket.io's reconnect attempt, the served Manager's own runnable (package-private
                // there, built on the manager by name): nothing once reconnecting is skipped, else
                // it emits the attempt and opens the manager again, checking skipReconnect again
                // after the event since a listener may set it
                val manager = target as SocketManager
                val timerTask = Class.forName("io.socket.client.Manager\$7")
                    .getDeclaredConstructor(SocketManager::class.java, SocketManager::class.java)
                    .also { it.isAccessible = true }
                    .newInstance(manager, manager)
                val attempt = Class.forName("io.socket.client.Manager\$7\$1")
                    .getDeclaredConstructor(timerTask.javaClass)
                    .also { it.isAccessible = true }
                    .newInstance(timerTask) as Runnable
                attempt.run()
            }
            26 -> {
                // engine.io's transport after a write: the flag is set before the event, so
                // listeners see it writable
                val socket = target as Transport
                socket.writable = true
                socket.emit(Transport.EVENT_DRAIN)
            }
            27 -> (target as OooO0OO_2).run()
            else -> {
                // The counter drops in finally, so a task that throws still counts as done. When
                // the last task ends, the executor is shut down and the executor and thread fields
                // are reset to null, under the class lock.
                val runnable = target as Runnable
                try {
                    runnable.run()
                } catch (e: Throwable) {
                    EventThread.logger.log(Level.SEVERE, "Task threw exception", e)
                    throw e
                } finally {
                    // shut the executor down once the last task has finished
                    synchronized(EventThread::class.java) {
                        if (--EventThread.activeTasks == 0) {
                            EventThread.executor.shutdown()
                            EventThread.executor = null
                            EventThread.thread = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs a served library's own method that is private there (the lambda bodies merged into
     * this class stand in the published classes under these names).
     */
    private fun runLibraryMethod(owner: Class<*>, name: String, receiver: Any?, vararg args: Any?) {
        val method = owner.declaredMethods.first { it.name == name && it.parameterTypes.size == args.size }
        method.isAccessible = true
        method.invoke(receiver, *args)
    }
}
