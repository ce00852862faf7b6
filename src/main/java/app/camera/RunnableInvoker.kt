package app.camera

/**
 * Adapts a Kotlin function to Runnable, for example to post it to a Handler; its result is
 * discarded.
 */
class RunnableInvoker(@JvmField val function0: Function0<*>):Runnable{
    /** The kind only tells the posting sites apart; every kind invokes the function. */
    constructor(function0: Function0<*>, kind: Int) : this(function0)

    override fun run() {
        this.function0.invoke()
    }
}
