/*
 * Mode 0 sets the owner to state 1, and other modes set state 4 and then run the handler when it
 * is non-null.
 */
package app.refresh2

import refreshcore.RefreshStateMachine
import app.settings.ActionDispatcher

class ActionFunction(val owner: RefreshStateMachine, val mode: Int) : Function0<Unit> {
  override fun invoke() {
    when (mode) {
      0 -> owner.setState(1)
      else -> {
        owner.setState(4)
        (owner.handler as ActionDispatcher?)?.invoke()
      }
    }
  }
}
