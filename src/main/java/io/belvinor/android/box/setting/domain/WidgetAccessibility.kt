package io.belvinor.android.box.setting.domain

import android.accessibilityservice.AccessibilityService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import tracking.EventTracker.track as trackEvent
import app.core2.TaskRef
import app.explore.ui.EmptyServiceConnection
import explore.findRootAfterDelay
import tools.toast
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.domain.MiuiWidgetService
import io.belvinor.android.box.widget.domain.WidgetService
import app.island.ZenteNixController
import app.island.IslandOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.listeners.ListenerRegistry
import log.loge
import app.scheduler.WidgetTimerTask
import app.explore3.AppPrefs
import app.explore3.DeviceUtils.isMiuiUi
import app.widget.WidgetUtils.startWidgetService
import java.util.Timer
import java.lang.ref.WeakReference

/**
 * Accessibility service that keeps the widget services bound, runs the widget timer and handles
 * float-view dismiss broadcasts.
 */
class WidgetAccessibility : AccessibilityService() {

    private val widgetConnection = EmptyServiceConnection()

    private val miuiConnection = EmptyServiceConnection()

    private val job = MainScope()

    @JvmField val helper: ListenerRegistry = ListenerRegistry

    private val serviceScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

    fun removeFloatView() {
        // Exceptions are swallowed; if removeView throws, floatView is not cleared and job is not
        // cancelled.
        runCatching {
            if (floatView != null) {
                windowManager?.removeView(floatView)
            }
            floatView = null

            job.cancel()
        }
    }

    override fun onServiceConnected() {
        startWidgetService()

        getString(R.string.widget_function_opened).toast()

        AppPrefs.putPref("key_widget_accessibility_is_started", true)

        //无障碍服务开启事件
        trackEvent(2, "accessibility_service_create") { }
        // The flag blocks a second registration if the service connects again, and tells onDestroy
        // whether to unregister.
        if (!receiverRegistered) {
            val filter = IntentFilter().apply {
                addAction("io.belvinor.android.box.widget.velroZa.SHOW_FLOAT_VIEW")
                addAction("io.belvinor.android.box.widget.velroZa.DISMISS_FLOAT_VIEW")
            }
            // Not exported, so only broadcasts from this app reach the receiver.
            ContextCompat.registerReceiver(
                this,
                floatViewReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            receiverRegistered = true
        }
    }

    private var receiverRegistered = false

    private val floatViewReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // SHOW_FLOAT_VIEW is in the filter, but only DISMISS_FLOAT_VIEW is handled.
            when (intent.action) {
                "io.belvinor.android.box.widget.velroZa.DISMISS_FLOAT_VIEW" -> {
                    removeFloatView()
                }
            }
        }
    }

    override fun onInterrupt() {

    }

    override fun onCreate() {
        super.onCreate()
        loge {
            "onCreate"
        }

        helper.dispatch { it.onStart() }


        // Null if the service is not a WindowManager; the island statics are reset to null in
        // onDestroy.
        val wm = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        ZenteNixController.sharedWindowManager = wm
        IslandOverlay.sharedWindowManager = wm
        TaskRef.windowManager = wm
        // BIND_AUTO_CREATE creates WidgetService if needed and keeps it bound until onDestroy
        // unbinds it.
        bindService(
            Intent(this, WidgetService::class.java),
            widgetConnection, BIND_AUTO_CREATE
        )
        // The same isMiuiUi check guards the matching unbind in onDestroy.
        if (isMiuiUi()) {
            bindService(
                Intent(this, MiuiWidgetService::class.java),
                miuiConnection, BIND_AUTO_CREATE
            )
        }

        // First run at once, then every 5 * 60 * 1000 = 300000 ms, i.e. five minutes.
        timer = Timer()
        timer?.schedule(
            WidgetTimerTask(this, 1),
            0,
            5 * 60 * 1000L
        )
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        // Runs on IO under a SupervisorJob, so one failing event job does not cancel the others.
        serviceScope.launch {
            event.findRootAfterDelay()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        loge {
            "onDestroy"
        }

        // Unregisters only if registered; unregistering a receiver that was never registered
        // throws.
        if (receiverRegistered) {
            unregisterReceiver(floatViewReceiver)
            receiverRegistered = false
        }
        helper.dispatch { it.onStop() }

        ZenteNixController.sharedWindowManager = null
        IslandOverlay.sharedWindowManager = null
        timer?.cancel()
        unbindService(widgetConnection)
        if (isMiuiUi()) {
            unbindService(miuiConnection)
        }
        removeFloatView()
    }

    private var timer: Timer? = null
    private var windowManager: WindowManager? = null
    private var floatView: View? = null

    init {
        running = WeakReference(this)
    }

    companion object {
        /**
         * The service created last (weakly held, so a destroyed one can go): findRootAfterDelay
         * reads the active window's root through it.
         */
        @JvmStatic
        var running: WeakReference<WidgetAccessibility>? = null
    }
}
