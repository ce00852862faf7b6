package io.sentry.android.replay

import analytics.AnalyticsCollector
import analytics.EventInvoker
import android.animation.ValueAnimator
import android.os.HandlerThread
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.foundation.text2.OooO00o_2
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.skydoves.colorpickerview.ColorPickerView
import com.yy.mobile.rollingtextview.RollingTextView
import standby.ConsumerAdapter
import countdown.CountdownTask
import emitters.BufferedEmitter
import emitters.QueuedEmitter
import engine.EngineSocket
import entries.PendingEntry
import io.reactivex.plugins.RxJavaPlugins as ErrorHandler
import eventloop.EventThread
import handler.SystemHandlerWrapper
import com.blankj.utilcode.util.KeyboardUtils
import io.belvinor.android.box.service.ScreenRecordService
import io.belvinor.android.box.standby.StandbyRootFrameLayout
import io.belvinor.android.widget.refresh.RefreshLayout
import io.sentry.android.replay.capture.BufferCaptureStrategy
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level
import com.google.android.exoplayer2.util.Log as PlayerLog
import net.lucode.hackware.magicindicator.MagicIndicator
import owner.RepositoryOwner
import playback.HandlerClient
import com.google.android.exoplayer2.ExoPlaybackException as PlaybackException
import com.google.android.exoplayer2.PlayerMessage
import player.SurfaceCallback
import app.refresh2.ActionFunction
import app.cache2.ResultHandler
import io.reactivex.internal.functions.Functions
import app.observable.MappedObservable
import socket.ReconnectCallback
import socket.SocketManager
import sockettasks.ManagerTask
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
            // WindowRecorder
            0 -> WindowRecorder.OooO0O0(target as WindowRecorder)
            // BufferCaptureStrategy
            1 -> BufferCaptureStrategy.OooO0OO(target as File)
            2 -> {
                val collector = target as AnalyticsCollector
                // The event is sent before release so listeners still registered receive it.
                collector.sendEvent(collector.createEventTime(), 1028, EventInvoker(10))
                collector.listeners.release()
            }
            3 -> {
                val client = target as HandlerClient
                val handler = client.handler
                // The task is posted to the client's handler, so it runs on that handler's thread
                // and not on the caller's.
                val task = OooO00o_2(client, 23)
                (handler as SystemHandlerWrapper).post(task)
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
                } catch (e: PlaybackException) {
                    PlayerLog.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }
            5 -> {
                val entry = target as PendingEntry
                // removed makes this run once only: a repeat call does nothing. The callback sees
                // the value before the entry leaves the owner's list.
                if (!entry.removed) {
                    entry.callback?.onRemoved(entry.value)
                    entry.owner.entries.remove(entry)
                    entry.removed = true
                }
            }
            6 -> (target as com.google.android.exoplayer2.drm.OooO00o_2).OooO0OO(null)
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
            11 -> (target as DefaultTimeBar).OooO0o0(false)
            // StyledPlayerControlView
            12 -> (target as StyledPlayerControlView).OooOOOO()
            // SphericalGLSurfaceView
            13 -> {
                val view = target as SphericalGLSurfaceView
                val surface = view.OooOOO
                // Players drop their video output only when a surface exists. Both fields are
                // nulled after release, so a second run releases nothing.
                if (surface != null) {
                    for (listener in view.OooO0oO as CopyOnWriteArrayList<SurfaceCallback>) {
                        listener.player.setVideoOutput(null)
                    }
                }
                val texture = view.OooOOO0
                texture?.release()
                surface?.release()
                view.OooOOO0 = null
                view.OooOOO = null
            }
            // CustomDialogView
            14 -> KeyboardUtils.showSoftInput(target as AppCompatEditText)
            // ColorPickerView
            15 -> {
                val view = target as ColorPickerView
                view.fireColorListener(view.color, true)
                view.OooO0Oo(view.OooO)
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
                    ConsumerAdapter(ResultHandler(3), 11),
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION
                ).subscribe()
            }
            24 -> (target as () -> Unit).invoke()
            25 -> {
                val manager = target as SocketManager
                // skipReconnect is checked again after emitting, because a listener of those
                // events may set it. The reconnect is queued only if it is still allowed.
                if (!manager.skipReconnect) {
                    SocketManager.logger.fine("attempting reconnect")
                    val attempts = manager.backoff.attempts
                    manager.emit("reconnect_attempt", attempts)
                    manager.emit("reconnecting", attempts)
                    if (!manager.skipReconnect) {
                        val callback = ReconnectCallback(manager)
                        EventThread.exec(ManagerTask(2, manager, callback))
                    }
                }
            }
            26 -> {
                val socket = target as EngineSocket
                // The flag is set before the event, so listeners see draining as true.
                socket.draining = true
                socket.emit("drain")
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
}
