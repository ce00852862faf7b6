package events

import androidx.compose.runtime.mutableStateListOf

/** The ids of the events a list shows; deleting one removes it and tells [onDelete]. */
class EventListState {
    val eventIds = mutableStateListOf<Int>()
    var onDelete: ((Int) -> Unit)? = null

    fun deleteEvent(eventId: Int) {
        eventIds.remove(eventId)
        onDelete?.invoke(eventId)
    }
}
