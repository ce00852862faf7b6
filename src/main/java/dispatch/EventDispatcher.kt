package dispatch

import com.ralrero.widgetbox.proto.Event

/** Takes the events EventReporter builds; display.DimenUtils.eventDispatcher may replace the default one. */
interface EventDispatcher {
    fun dispatch(event: Event)
}
