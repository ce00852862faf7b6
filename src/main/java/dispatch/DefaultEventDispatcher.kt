package dispatch

import app.update.callback.UpdateSessionListener
import com.ralrero.widgetbox.proto.Event

/**
 * The dispatcher EventReporter uses when none is injected: hands each event to the analytics
 * tracker set at SDK start. Events sent before a tracker is set are dropped.
 */
class DefaultEventDispatcher : EventDispatcher {
    @Volatile
    var analytics: UpdateSessionListener? = null

    override fun dispatch(event: Event) {
        analytics?.trackModel(event)
    }

    companion object {
        @JvmStatic
        val instance = DefaultEventDispatcher()
    }
}
