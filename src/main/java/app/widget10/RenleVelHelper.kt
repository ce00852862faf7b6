/*
 * Keeps the small drift-bottle widget current: socket pushes and a periodic poll both call
 * WidgetManager.refreshWidgetsOfType. onUpdate opens or closes the shared socket clients depending
 * on whether the widget exists, the user is logged in and the bottle detail screen is in the
 * foreground. onServiceCreate must run first to register the connection listener and event
 * handlers held in subscriptions. connectionState is written by the listener callback and by
 * onUpdate and stopCheckBottleDetail, while SocketRegistry.connectOnCreate pairs connect and
 * disconnect so each happens once per transition.
 */
package app.widget10

import android.app.Service
import app.explore3.AppPrefs
import app.socket.ConnectionState
import app.socket.ConnectionSubscription
import app.socket.SocketRegistry
import app.socket.SocketSubscriptionBase
import app.user.UserSession
import app.widget.WidgetUtils
import app.widget.lifecycle.WidgetUpdater
import app.widget9.WidgetManager
import auth.HttpFacade
import base.ResourceHelper
import json.JsonUtils
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.RenleVelDetailActivity
import timing.Throttle

/**
 * 1. 监听服务端推送
 * 2. 定时刷新漂流瓶小组件
 * 3. 根据登录状态和当前页面维护 socket 连接
 */
class RenleVelHelper : WidgetUpdater {
    /**
     * Gates the widget poll, independent of reconnectThrottle, which gates the connection check;
     * each onUpdate tests both.
     */
    val pollThrottle = Throttle(30)

    // 控制连接检查的频率
    val reconnectThrottle = Throttle(60)
    /**
     * Holds the connection listener plus two event handlers; these are cleared on destroy or when
     * the widget is gone, and refilled only by onServiceCreate.
     */
    val subscriptions = mutableListOf<SocketSubscriptionBase>()

    var connectionState = ConnectionState.DISCONNECTED

    override fun enable(): Boolean {
        return WidgetUtils.hasWidget("drift-bottle", "small")
    }

    override fun onServiceCreate(context: Service) {
        ResourceHelper.easyLog("RenleVelHelper") { "onServiceCreate" }
        // Unregisters leftovers so a repeated onServiceCreate does not double-register handlers.
        subscriptions.forEach {
            it.unregister()
        }
        subscriptions.clear()
        val connectionSubscription = ConnectionSubscription(
            SocketRegistry.getClient("https://socket.example/widgetbox").socket,
            this::onSocketConnectionChanged
        )
        connectionSubscription.register()
        subscriptions.add(connectionSubscription)
        subscriptions.add(
            SocketRegistry.on(
                "new_message",
                Any::class, this::onMessage
            )
        )
        subscriptions.add(
            SocketRegistry.on(
                "system_notification",
                Any::class,
                this::onSystemNotification
            )
        )
    }

    override fun onServiceDestroy(context: Service) {
        clearSubscriptions()
    }

    var disconnectService = 0L
    private fun onSocketConnectionChanged(state: ConnectionState) {
        // Repeated reports of the same state are ignored, so retryCount resets and logging happen
        // only on a real transition.
        if (connectionState == state) {
            return
        }
        retryCount = 0
        ResourceHelper.easyLog("RenleVelHelper") { "onSocketConnectionChanged ${connectionState} -> ${state}" }
        connectionState = state
    }

    fun clearSubscriptions() {
        if (subscriptions.isEmpty()) {
            return
        }
        ResourceHelper.easyLog("RenleVelHelper") { "clearSubscriptions"}
        subscriptions.forEach {
            it.unregister()
        }
        subscriptions.clear()
    }

    private fun onMessage(payload: Any?) {
        ResourceHelper.easyLog("RenleVelHelper") { "new_message"}
        // The payload is ignored: any new_message push refreshes every drift-bottle widget, as
        // system_notification does below.
        WidgetManager.refreshWidgetsOfType("drift-bottle")
    }

    private fun onSystemNotification(payload: Any?) {
        ResourceHelper.easyLog("RenleVelHelper") { "system_notification"}
        WidgetManager.refreshWidgetsOfType("drift-bottle")
    }

    override fun onUpdate() {
        if (reconnectThrottle.canExecute()) {
            if (!WidgetUtils.hasWidget("drift-bottle", "small")) {
                // Only the listeners are dropped; the socket clients themselves are not
                // disconnected here.
                clearSubscriptions()
            } else {
                // 前台停留在漂流瓶详情页时断开连接
                if (AppLifecycle.currentOrNullActivity is RenleVelDetailActivity && !AppLifecycle.isAppBackground) {
                    stopCheckBottleDetail()
                } else {
                    retryCount = 0
                    UserSession.refresh()
                    // 没有登录用户，不进行重连
                    if (AppPrefs[false, "key_user_wechat_is_login"] as Boolean) {
                        // The user comes from the in-memory session or else from JSON in AppPrefs;
                        // a parse error yields null and blocks the connect.
                        val data = ResourceHelper.currentUser
                            ?: runCatching {
                                val s = AppPrefs["", "key_user_data"] as String
                                JsonUtils.parser().fromJson(User::class.java, s)
                            }.getOrNull()

                        // Connects only from DISCONNECTED; setting CONNECTING first keeps later
                        // checks from retrying before the listener reports.
                        if (data != null && HttpFacade.getCredentials().token.isNotEmpty()
                            && connectionState == ConnectionState.DISCONNECTED
                        ) {
                            ResourceHelper.easyLog("RenleVelHelper") { "onUpdate connect" }
                            val newState = ConnectionState.CONNECTING
                            ResourceHelper.easyLog("RenleVelHelper") { "connectionState -> ${newState}" }
                            connectionState = newState
                            // The flag records that all clients were told to connect;
                            // stopCheckBottleDetail reads it to disconnect them once and then
                            // resets it.
                            if (!SocketRegistry.connectOnCreate) {
                                for (client in SocketRegistry.clients.values) {
                                    client.socket.connect()
                                }
                                SocketRegistry.connectOnCreate = true
                            }
                        }
                    }
                }
            }
        }

        // Runs regardless of the branch above, so widgets keep refreshing even without a socket.
        if (pollThrottle.canExecute()) {
            ResourceHelper.easyLog("RenleVelHelper") { "onUpdate" }
            WidgetManager.refreshWidgetsOfType("drift-bottle")
        }
    }

    var retryCount = 0

    /** When the user profile was last refetched after repeated reconnects (RenleVelListener). */
    var lastUpdateMillis = 0L

    fun stopCheckBottleDetail() {
        val newState = ConnectionState.DISCONNECTED
        // Acts only on a real change; calls while already DISCONNECTED make no socket calls.
        if (connectionState != newState) {
            retryCount = 0
            ResourceHelper.easyLog("RenleVelHelper") { "stopCheckBottleDetail"}
            ResourceHelper.easyLog("RenleVelHelper") { "connectionState -> ${newState}" }
            connectionState = newState
            if (SocketRegistry.connectOnCreate) {
                for (client in SocketRegistry.clients.values) {
                    client.socket.disconnect()
                }
                SocketRegistry.connectOnCreate = false
            }
        }
    }
}
