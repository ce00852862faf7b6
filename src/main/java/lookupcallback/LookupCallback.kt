package lookupcallback

import util.LookupResult

// Reading: the two outcomes a lookup reports to its caller (CallbackDispatcher implements both).
interface LookupCallback {
    fun onNoData()

    fun onResponse(response: LookupResult)
}
