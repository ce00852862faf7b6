package lifeservice

/** The log line of a life-service event (kind 1: every event; 0: a goods search): the event itself. */
class EventLogMessage(private val event: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = event.toString()
}
