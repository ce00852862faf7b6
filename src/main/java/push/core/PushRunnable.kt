/*
 * Lets main-thread posts run either a plain task (type 0) or a function handed to
 * IdentityStore.postIdentity (type 1). The private type, fixed by the constructor used, picks
 * which field run reads.
 */
package push.core

import app.identity.IdentityStore

class PushRunnable private constructor(
    private val type: Int
) : Runnable {

    private var task: (() -> Unit)? = null
    private var update: Function1<*, *>? = null

    constructor(task: () -> Unit) : this(0) {
        this.task = task
    }

    constructor(update: Function1<*, *>) : this(1) {
        this.update = update
    }

    override fun run() {
        when (type) {
            0 -> task?.invoke()
            else -> update?.let { IdentityStore.postIdentity(it) }
        }
    }
}
