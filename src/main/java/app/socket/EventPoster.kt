/*
 * Forwards each socket event's arguments to the owning subscription's handler as a posted
 * SocketAction, so handling runs there rather than inside call.
 */
package app.socket

import app.camera.RunnableInvoker
import app.coroutine.SocketAction
import io.socket.emitter.Emitter.Listener as SocketCallback

class EventPoster(subscription: EventSubscription) : SocketCallback {
    val owner: EventSubscription = subscription
    override fun call(vararg args: Any?) {
        val action = SocketAction(9, owner, args)
        owner.handler.post(RunnableInvoker(action, 2))
    }
}
