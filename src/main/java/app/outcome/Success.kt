package app.outcome

import app.result.Outcome

/** A request that answered with a body. */
class Success(@JvmField val body: Any) : Outcome()
