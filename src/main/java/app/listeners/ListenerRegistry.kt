package app.listeners

import app.sentry.AppContextHolder

object ListenerRegistry {

    @JvmField
    val listeners = LinkedHashSet<Any>()

    init {
        // Reads the application context once when the registry is first used.
        AppContextHolder.instance.context
    }

    @JvmStatic
    fun dispatch(action: Function1<Any?, Any?>) {
        // Listeners are visited in the order they were first added; adding the same one twice
        // keeps a single entry.
        listeners.forEach { action.invoke(it) }
    }
}
