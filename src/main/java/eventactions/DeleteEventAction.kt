package eventactions

import events.EventListState

/** The delete confirmation's action: deletes the captured event. */
class DeleteEventAction(val state: EventListState, val eventId: Int, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.deleteEvent(eventId)
        return Unit
    }
}
