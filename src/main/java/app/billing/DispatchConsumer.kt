/*
 * Adapts a Consumer to two targets chosen by `kind`: kind 0 passes the value and a fresh empty
 * list to MultiRoleHandler.completeDeferred, and any other kind unwraps Direction.item for the
 * target Consumer.
 */
package app.billing

import direction.Direction
import app.dispatch2.MultiRoleHandler
import java.util.ArrayList
import java.util.function.Consumer

class DispatchConsumer(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> (target as MultiRoleHandler).completeDeferred(value as CountDownEventDbData, ArrayList<Any?>())
            else -> (target as Consumer<Any?>).accept((value as Direction).item)
        }
    }
}
