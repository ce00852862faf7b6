package account

/*
 * Case 19 of account.AccountCenter (the merged-lambda class), moved out of its `when (caseId)`:
 * nothing in the tree constructs an AccountCenter of case 19 (the constructor calls pass 1, 8, 16,
 * 23, 27 and the case-4 secondary constructor). It is written against a class that stands nowhere
 * in the tree: trackclick.TrackPage (kind 4), the page of a click event, never stated.
 * The case lines stand as they were, in one private function.
 */

import lambdas.StringAction
import messages.ObjectCallback
import model.TrackTarget
import trackclick.ClickTrackConfig
import trackclick.TrackPage

private fun accountCenterCase19(first: Any?, second: Any?, p1: Any?): Any? = run {
    // case 19
                val token = first as String
                val cookies = second as TrackTarget
                val setter = p1 as ClickTrackConfig
                // All three providers are replaced on each invocation; the element uses token and
                // the extra uses the target.
                setter.pageProvider = TrackPage(4)
                setter.elementProvider = StringAction(token, 12)
                setter.extraProvider = ObjectCallback(cookies, 23)
                Unit
}
