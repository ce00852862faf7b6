package app.outcome

import app.result.Outcome

/** A request that succeeded without a body (HTTP 204). */
object NoContent : Outcome()
