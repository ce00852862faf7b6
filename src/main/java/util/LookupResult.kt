package util

import lookup.LookupRequest
import lookup.LookupStatus

// Reading: a holder of the values CallbackDispatcher passes (the request, its status and a code).
class LookupResult(
    @JvmField val request: LookupRequest,
    @JvmField val status: LookupStatus,
    @JvmField val code: Int,
)
