package app.socket

import io.socket.emitter.Emitter

/*
 * Listeners of ConnectionEvents' callback form: each socket.io lifecycle event is handed to the
 * subscription's change callback (its target, e.g. RenleVelListener) as a ConnectionState.
 */

@Suppress("UNCHECKED_CAST")
private fun ConnectionEvents.notifyState(state: ConnectionState) {
    (target as (ConnectionState) -> Unit).invoke(state)
}

class ConnectingListener(val events: ConnectionEvents) : Emitter.Listener {
    override fun call(vararg args: Any?) = events.notifyState(ConnectionState.CONNECTING)
}

class ConnectedListener(val events: ConnectionEvents) : Emitter.Listener {
    override fun call(vararg args: Any?) = events.notifyState(ConnectionState.CONNECTED)
}

class DisconnectedListener(val events: ConnectionEvents) : Emitter.Listener {
    override fun call(vararg args: Any?) = events.notifyState(ConnectionState.DISCONNECTED)
}

class ReconnectingListener(val events: ConnectionEvents) : Emitter.Listener {
    override fun call(vararg args: Any?) = events.notifyState(ConnectionState.RECONNECTING)
}
