/*
 * Maps Socket.IO connection event names to listener objects for one socket, in one of two setups.
 * The URI constructor registers eight listeners, covering lifecycle, error and reconnect-failure
 * events. The callback constructor registers four lifecycle listeners and keeps a
 * RenleVelListener. Every listener is constructed with this instance, and the map is exposed
 * through the overridden listeners property.
 */
package app.socket

import io.socket.client.Socket
import io.socket.emitter.Emitter
import app.widget10.RenleVelListener

class ConnectionEvents : SocketSubscriptionBase {
    constructor(uri: String, socket: Socket) : super(socket) {
        variant = 1
        target = uri
        // Only this setup subscribes to connect_error, reconnect_error, reconnect_failed and
        // error, using listener classes separate from the callback setup's.
        listeners = hashMapOf<String, Emitter.Listener>(
            Pair("connecting", ConnectingListener2(this)),
            Pair("connect", ConnectListener(this)),
            Pair("disconnect", DisconnectListener(this)),
            Pair("connect_error", ConnectErrorListener(this)),
            Pair("reconnecting", ReconnectingListener2(this)),
            Pair("reconnect_error", ReconnectErrorListener(this)),
            Pair("reconnect_failed", ReconnectFailedListener(this)),
            Pair("error", ErrorListener(this))
        )
    }
    constructor(socket: Socket, onChange: RenleVelListener) : super(socket) {
        variant = 0
        target = onChange
        // Only connecting, connect, disconnect and reconnecting are handled here; error events get
        // no listener.
        listeners = hashMapOf<String, Emitter.Listener>(
            Pair("connecting", ConnectingListener(this)),
            Pair("connect", ConnectedListener(this)),
            Pair("disconnect", DisconnectedListener(this)),
            Pair("reconnecting", ReconnectingListener(this))
        )
    }

    // 1 for the URI constructor, 0 for the change-callback constructor.
    val variant: Int

    // Connection URI or change callback, depending on the constructor used.
    val target: Any

    override val listeners: Map<String, Emitter.Listener>
}
