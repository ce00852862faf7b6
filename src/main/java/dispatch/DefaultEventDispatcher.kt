package dispatch

import app.update.callback.UpdateSessionListener
import com.ralrero.widgetbox.proto.Event
import resources.ResourceHelper
import squarelayout.DispatchLambda

/**
 * The dispatcher EventReporter uses when none is injected: hands each event to the analytics
 * tracker set at SDK start. Without a tracker the event is dropped, and logged as "Drop event".
 */
class DefaultEventDispatcher : EventDispatcher {
    @Volatile
    var analytics: UpdateSessionListener? = null

    override fun dispatch(event: Event) {
        val tracker = analytics
        if (tracker == null) {
            ResourceHelper.log(null, DispatchLambda(event, 3))
            return
        }
        tracker.trackModel(event)
    }

    companion object {
        @JvmStatic
        val instance = DefaultEventDispatcher()
    }
}
