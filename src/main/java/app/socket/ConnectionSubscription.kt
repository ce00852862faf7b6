package app.socket

import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter

/**
 * Reports the socket's connection state to onChange (RenleVelHelper.onSocketConnectionChanged):
 * connect -> CONNECTED, disconnect -> DISCONNECTED, and each reconnect attempt of the socket's
 * manager -> RECONNECTING (the client raises reconnect events on the Manager, not the Socket).
 */
class ConnectionSubscription(socket: Socket, val onChange: (ConnectionState) -> Unit) :
    SocketSubscriptionBase(socket) {

    override val listeners: Map<String, Emitter.Listener> = hashMapOf(
        Socket.EVENT_CONNECT to Emitter.Listener { onChange(ConnectionState.CONNECTED) },
        Socket.EVENT_DISCONNECT to Emitter.Listener { onChange(ConnectionState.DISCONNECTED) }
    )

    private val reconnecting = Emitter.Listener { onChange(ConnectionState.RECONNECTING) }

    override fun register() {
        super.register()
        socket.io().on(Manager.EVENT_RECONNECT_ATTEMPT, reconnecting)
    }

    override fun unregister() {
        super.unregister()
        socket.io().off(Manager.EVENT_RECONNECT_ATTEMPT, reconnecting)
    }
}
