package app.socket

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlin.reflect.KClass

/**
 * The app's socket.io clients, one per server url (RenleVelHelper: getClient(url).socket, clients,
 * connectOnCreate, on(event, type, handler)). Clients are made unconnected; whoever connects them
 * sets connectOnCreate, so connect and disconnect stay paired. on() listens on the client made first.
 */
object SocketRegistry {
    class Client(val url: String, val socket: Socket)

    val clients = LinkedHashMap<String, Client>()

    /** Set while the clients were connected by RenleVelHelper. */
    @JvmStatic
    var connectOnCreate = false

    /** Reconnect forever, 1 s to 5 s apart (the values SocketOptions prints). */
    private fun options() = IO.Options().apply {
        reconnectionAttempts = Int.MAX_VALUE
        reconnectionDelay = 1000L
        reconnectionDelayMax = 5000L
        randomizationFactor = 0.5
        timeout = 10000L
    }

    @JvmStatic
    @Synchronized
    fun getClient(url: String): Client =
        clients.getOrPut(url) { Client(url, IO.socket(url, options())) }

    /**
     * Subscribes handler to a server event; the first argument is handed on when it is a
     * type, else null.
     */
    @JvmStatic
    fun <T : Any> on(event: String, type: KClass<T>, handler: (T?) -> Unit): SocketSubscriptionBase {
        val socket = clients.values.first().socket
        val subscription = object : SocketSubscriptionBase(socket) {
            override val listeners: Map<String, Emitter.Listener> = hashMapOf(
                event to Emitter.Listener { args ->
                    val first = args.firstOrNull()
                    @Suppress("UNCHECKED_CAST")
                    handler(if (type.isInstance(first)) first as T else null)
                }
            )
        }
        subscription.register()
        return subscription
    }
}
