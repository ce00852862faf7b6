package app.listeners

import accessibility.AccessibilityEventHandler
import app.sentry.AppContextHolder

object ListenerRegistry {

    // What WidgetAccessibility calls on each listener when the accessibility service starts / stops
    // (and, as an AccessibilityEventHandler, with each event and its window's root node).
    interface Listener : AccessibilityEventHandler {
        fun onStart()
        fun onStop()
    }

    @JvmField
    val listeners = LinkedHashSet<Listener>()

    init {
        // Reads the application context once when the registry is first used.
        AppContextHolder.instance.context
    }

    @JvmStatic
    fun dispatch(action: (Listener) -> Any?) {
        // Listeners are visited in the order they were first added; adding the same one twice
        // keeps a single entry.
        listeners.forEach { action.invoke(it) }
    }
}
