package trial

import app.sentry.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The VIP trial dialog's outcome, in the purchase page's coroutine [scope] (ActionLambda 19 passes
 * the page's rememberCoroutineScope with kind 6): once the trial key is redeemed, the signed-in
 * user is loaded again (AppState.refreshEvents: fetched, held by the session), so the page shows
 * the new VIP state.
 */
class TrialLambda(private val scope: CoroutineScope, private val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { AppState.refreshEvents.collect { } }
    }
}
