package lookupsink

import util.LookupResult

// Reading: the receiver a lookup's result is delivered to (CallbackDispatcher's target).
interface LookupResultSink {
    fun deliver(result: LookupResult)
}
