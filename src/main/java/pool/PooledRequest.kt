package pool

import app.measurement.CallbackAdapter

/** A reusable request key handed out by [CallbackAdapter.obtainRequest] (kind 17's pool). */
class PooledRequest(val pool: CallbackAdapter) {
    var timestamp: Int = 0
    var page: Class<*>? = null
}
