package app.camera

/**
 * Adapts a Kotlin function to Runnable, for example to post it to a Handler; its result is
 * discarded.
 */
class RunnableInvoker(@JvmField val function0: Function0<*>):Runnable{

    override fun run() {
        this.function0.invoke()
    }
}
