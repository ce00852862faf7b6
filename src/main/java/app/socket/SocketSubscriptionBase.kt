package app.socket

import io.socket.client.Socket
import io.socket.emitter.Emitter

/**
 * A set of socket.io event listeners on one socket (RenleVelHelper keeps a list of them):
 * register() adds each listener under its event name, unregister() removes exactly those again.
 */
abstract class SocketSubscriptionBase(val socket: Socket) {
    /** Event name -> listener. */
    abstract val listeners: Map<String, Emitter.Listener>

    open fun register() {
        for ((event, listener) in listeners) {
            socket.on(event, listener)
        }
    }

    open fun unregister() {
        for ((event, listener) in listeners) {
            socket.off(event, listener)
        }
    }
}
