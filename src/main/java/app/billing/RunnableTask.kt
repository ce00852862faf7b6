/*
 * Packs many unrelated actions into one Runnable that picks a branch by the integer `kind` fixed
 * at construction. Each branch casts `target` to the type it expects, so a mismatched pair throws
 * ClassCastException. Branches cover view teardown, task execution, download progress and
 * cancellation, measurement service startup and backgrounding, a debug notification for HTTP
 * captures, and Rx completion and disposal. Any kind with no branch of its own disposes a
 * DisposeTask. The one-argument constructors fix the kind for UploadTrigger (17), an
 * HtmlAdSession's WebView (12) and MeasurementService (19).
 */
package app.billing

import actions.DelayedAction
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.core.app.NotificationCompat
import callbacks.ProgressListener
import com.contrarywind.view.WheelView
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.o00000O_2
import com.google.android.gms.common.api.internal.o0000O_2
import compat.ChannelFactory
import completion.CompleteTask
import disposal.DisposeTask
import execution.RequestExecution
import fragments.TransactionListFragment
import kotlin.jvm.functions.Function0 as Callback
import app.dispatch2.MultiRoleHandler
import io.belvinor.android.box.R
import io.belvinor.android.sdk.watcher.core.notification.DebugQueryActivity
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import java.util.ArrayDeque
import tasks.TaskHost as PendingJob
import loader.LoaderHost
import logging.Logger
import measurement.BackgroundTransition
import measurement.Carrier
import measurement.DelayedTask
import measurement.EventFilter
import measurement.InstallState
import measurement.MeasurementRuntime
import measurement.MeasurementService
import measurement.MeasurementStore
import measurement.SessionStore
import measurement.SessionTracker
import measurement.UploadScheduler
import measurement.UploadWorker
import network.ProgressUpdate
import app.http.interceptor.ConfigKeys
import overlay.PanelHolder
import java.util.concurrent.Future as PendingTask
import progress.ProgressCompletion
import progress.ProgressModel
import progress.ProgressPanel
import progress.ProgressView
import queue.HolderTask
import queue.QueuedTask
import io.reactivex.CompletableObserver as CompletionObserver
import io.reactivex.disposables.Disposable as CompositeHandle
import runner.TaskQueue
import scheduling.ScheduledEntry
import tasks.TaskHost as TaskRunner
import com.google.android.gms.common.util.DefaultClock
import timeouts.TimeoutTask
import debug.ui.NotificationSource as Notifiable
import debug.ui.DebugNotifier as NotificationHolder
import app.session.event.HtmlAdSession
import widgets.PanelCompletion
import app.standby.ui.WidgetState

class RunnableTask : Runnable {
    /**
     * The other constructors delegate here; both fields are then fixed, so an instance always runs
     * the same branch.
     */
    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun run() {
        when (kind) {
            0 -> {
                val feature = target as AppSelectorLambda
                // Powers the target down before signalling, then reports the same shared binding
                // to the feature's result callback.
                with(feature.target) {
                    this.setPower(0)
                    val binding = DefaultEvents.binding
                    sendSignal(24, 6, binding)
                    feature.onResult(binding)
                }
            }

            1 -> {
                val slot = target as PanelHolder
                // The view is removed from its owner first, and both flags are cleared only after
                // that.
                slot.container.owner.removeView(slot.view)
                slot.flagA = false
                slot.flagB = false
            }

            // Kinds 2, 3 and 22 all call execute on the same TaskHost type.
            2, 3 -> (target as TaskRunner).execute()

            4 -> target as WidgetState

            5 -> (target as WheelView).let {
                // Reports the wheel's current item to its listener as if it had just been
                // selected.
                it.onItemSelectedListener.onItemSelected(it.currentItem)
            }

            // MediaView's own rebuild (views removed, its media API made anew by DynamicLoaderFactory,
            // attached and initialized), reached through its public repair().
            6 -> (target as MediaView).repair(null)

            7 -> (target as o00000O_2).OooO0o0()
            8 -> ((target as MultiRoleHandler).delegate as o00000O_2).OooO0oo.apply {
                // The receiver of `apply` is the disconnected object, so the message names its
                // class.
                disconnect(javaClass.name + " disconnecting because it was signed out.")
            }

            9 -> (target as o0000O_2).OooOOO0.OooO0o(ConnectionResult(4))

            // Any Exception from the wrapped task is logged as a warning and goes no further;
            // Errors still propagate.
            10 -> try {
                (target as Runnable).run()
            } catch (e: Exception) {
                Logger.warn("Executor", "Background execution failure.", e)
            }

            11 -> (target as LoaderHost).onLoaderReleased()
            12 -> (target as WebView).destroy()
            // Wraps the entry's holder in a task bound to the queue and appends it at the tail.
            // Draining starts only when no task is current; otherwise the new task is only
            // enqueued.
            13 -> (target as ScheduledEntry).holder.also {
                val observer = it.value as TaskQueue
                val task: QueuedTask = HolderTask(it)
                task.taskRef = observer
                (observer.queue as ArrayDeque<Any?>).add(task)
                if (observer.current as QueuedTask? == null) {
                    observer.drain()
                }
            }

            // Cancellation is checked twice: the execution's status flag first, then the options'
            // future if one is set. If either is cancelled, no progress is reported. Instead the
            // request's active execution is marked cancelled and its call is cancelled. Otherwise
            // the listener, if any, gets the bytes so far and the content length.
            14 -> (target as ProgressUpdate).let {
                val body = it.source
                val callback = body.callback
                val current = it.current
                val total = body.contentLength
                val request = callback.request
                val execution = (request.state as Carrier).payload as RequestExecution
                var canceled = execution.status.canceled
                if (!canceled) {
                    val pending = execution.options.future as PendingTask<*>?
                    if (pending != null) {
                        canceled = pending.isCancelled()
                    }
                }
                if (canceled) {
                    val activeExecution = request.execution as RequestExecution
                    activeExecution.status.canceled = true
                    val callHolder = activeExecution.callHolder
                    if (callHolder != null) {
                        // The null and cancelled checks and the cancel happen under the holder's
                        // monitor, so code locking the same holder sees a consistent call.
                        synchronized(callHolder) {
                            val call = callHolder.call
                            if (call != null && !call.isCanceled()) {
                                callHolder.call.cancel()
                            }
                        }
                    }
                } else {
                    val listener = request.progressListener as ProgressListener?
                    listener?.onProgress(current, total)
                }
            }

            // Both completion routes (kinds 15 and 16) set the indicator's fraction to 1.0, i.e.
            // full.
            15 -> (((target as PanelCompletion).panel as ProgressPanel).indicator.model as ProgressModel).setFraction(1.0)
            16 -> ((((target as ProgressCompletion).handler as MultiRoleHandler).delegate as ProgressView).indicator.model as ProgressModel)
                .setFraction(1.0)
            17 -> ((target as UploadTrigger).service as MeasurementService).startUploads()
            // Handles the move to the background on the session tracker. It sets the background
            // flag in prefs first. If the config is not restricted, it cancels the pending delayed
            // task and records engagement at the given elapsed realtime. It then logs the "_ab"
            // event with origin "auto", an empty bundle and the transition's timestamp.
            18 -> (target as BackgroundTransition).let {
                val holder = it.holder
                val timestamp = it.timestamp
                val elapsed = it.elapsedRealtime
                (holder.value as SessionTracker).checkOnWorkerThread()
                val eventCollector = holder.value as SessionTracker
                val timer = eventCollector.sessionTimer
                val collector = eventCollector.runtime as MeasurementRuntime
                val logger = collector.logger
                MeasurementRuntime.checkLogger(logger)
                logger.verbose.log("Application going to the background")
                val prefs = collector.prefs
                MeasurementRuntime.checkPrefs(prefs)
                prefs.backgroundFlag.set(true)
                Bundle().apply {
                    if (!collector.config.isRestricted()) {
                        (timer.delayedTask as DelayedTask).cancel()
                        timer.recordEngagement(elapsed, false, false)
                    }
                    val eventLogger = collector.eventLogger
                    MeasurementRuntime.checkEventLogger(eventLogger)
                    eventLogger.logEvent("auto", "_ab", this, timestamp)
                }
            }

            // Starts the service. It builds and initializes the store, install state, session
            // store, upload worker and event filter. It wires the data source, marks the service
            // initialized, prepares the store, sets the first-open time if needed and starts
            // uploads. A null data source throws at checkNotNull before any later component is
            // built.
            19 -> (target as MeasurementService).let {
                it.scheduler().checkOnWorkerThread()
                it.uploadScheduler = UploadScheduler(it)
                it.store = MeasurementStore(it).apply { initialize() }
                val configHelper = it.configHelper()
                val dataSource = it.dataSource
                com.google.android.gms.common.internal.Preconditions.checkNotNull(dataSource)
                configHelper.source = dataSource
                it.installState = InstallState(it).apply { initialize() }
                it.sessionStore = SessionStore(it).apply { initialize() }
                it.uploadWorker = UploadWorker(it, 1).apply { initialize() }
                it.eventFilter = EventFilter(it).apply { initialize() }
                it.uploadTrigger = UploadTrigger(it)
                // A count mismatch is only logged; startup still continues.
                if (it.componentsInitialized != it.componentsExpected) {
                    it.logger().error.logWithArgs("Not all upload components initialized", it.componentsInitialized, it.componentsExpected)
                }
                it.initialized = true
                it.scheduler().checkOnWorkerThread()
                val store = it.store
                MeasurementService.checkInitialized(store)
                store.prepare()
                // Zero means no first-open time was recorded, so it is set once to the current
                // wall-clock time and kept on later runs.
                if (it.installState.firstOpenTime.get() == 0L) {
                    val firstOpenTime = it.installState.firstOpenTime
                    (it.clock() as DefaultClock).javaClass
                    firstOpenTime.set(System.currentTimeMillis())
                }
                it.startUploads()
            }

            // The callback's return value is discarded.
            20 -> ((target as DelayedAction).callback as Callback<*>).invoke()

            // Posts the debug notification for an HTTP capture. On API 26+ the channel is created
            // only once, guarded by `enabled`. The capture is then stored under its id; one with
            // the same id replaces the earlier entry. The notification lists the newest entries
            // and shows the running count as its subtext.
            21 -> {
                val transaction: Notifiable = target as HttpCapture
                with(ConfigKeys.tertiaryKey.value as NotificationHolder) {
                    synchronized(this) {
                        if (!enabled) {
                            if (Build.VERSION.SDK_INT >= 26) {
                                val notificationManager = manager
                                androidx.core.view.accessibility.Api26Classes.notificationChannel()
                                val channelId = channelInfo.first as String
                                notificationManager.createNotificationChannel(
                                    ChannelFactory.create(channelInfo.second as CharSequence, channelId)
                                )
                            }
                            enabled = true
                        }
                        // The monitor is the same one already held, and Java monitors are
                        // re-entrant, so this nested block cannot deadlock.
                        synchronized(this) {
                            if (transaction.canCountPlus()) {
                                // The count includes only captures that allow it and is never
                                // reduced by trimming: after 12 such captures, 10 entries are
                                // listed but the subtext reads "12".
                                count++
                            }
                            entries.put(transaction.notificationId(), transaction)
                            // Keeps at most 10 entries by removing the one at index 0 after each
                            // insert.
                            if (entries.size() > 10) {
                                entries.removeAt(0)
                            }
                        }
                        val intent = Intent(context, DebugQueryActivity::class.java)
                            .putExtra("frg", TransactionListFragment::class.java)
                        val newTaskIntent = intent.addFlags(268435456)
                        val builder = NotificationCompat.Builder(context, channelInfo.first as String)
                            .setContentIntent(PendingIntent.getActivity(context, 0, newTaskIntent, 201326592))
                            .setLocalOnly(true)
                            .setSmallIcon(R.drawable.debug_ic_notification)
                            .setContentTitle(channelInfo.second as CharSequence)
                        val style = NotificationCompat.InboxStyle()
                        var shown = 0
                        // Walks from the highest index down. The first entry visited becomes the
                        // content text, and at most 10 lines go into the inbox; the counter keeps
                        // rising past the cap.
                        for (index in entries.size() - 1 downTo 0) {
                            if (shown < 10) {
                                if (shown == 0) {
                                    builder.setContentText((entries.valueAt(index) as Notifiable).notificationStr())
                                }
                                style.addLine((entries.valueAt(index) as Notifiable).notificationStr())
                            }
                            shown++
                        }
                        builder.setAutoCancel(true)
                        builder.setStyle(style)
                        builder.setSubText(count.toString())
                        // The holder's fixed notification id is reused, so each post replaces the
                        // previous notification.
                        manager.notify(notificationId, builder.build())
                    }
                }
            }

            22 -> (target as PendingJob).execute()
            // Cancels only the handle; the TimeoutTask itself is not touched.
            23 -> (target as TimeoutTask).handle.cancel()
            // The `finally` disposes the resource even if onComplete throws.
            24 -> (target as CompleteTask).let {
                val emitter = it.resource as CompositeHandle
                try {
                    (it.observer as CompletionObserver).onComplete()
                } finally {
                    emitter.dispose()
                }
            }

            else -> (target as DisposeTask).disposable.dispose()
        }
    }

    /**
     * The flag is not stored; this runs `startUploads` on the trigger's service (kind 17).
     */
    constructor(feature: UploadTrigger, flag: Boolean) : this(feature, 17)
    /**
     * Stores the session's WebView rather than the session, so kind 12 destroys that view.
     */
    constructor(msg: HtmlAdSession) : this(msg.webView, 12)
    /**
     * The carrier is not stored; kind 19 runs the full service startup.
     */
    constructor(lifecycle: MeasurementService, args: Carrier) : this(lifecycle, 19)

    @JvmField val kind: Int
    @JvmField val target: Any?
}
