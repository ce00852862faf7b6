package common

import app.result.Outcome

/** An outcome together with the message that came with it. */
class OutcomeWithDetail(@JvmField val outcome: Outcome, @JvmField val message: String?)
