package app.bluetooth.ui2

/*
 * Case 1 of app.bluetooth.ui2.ComposeCallback (the merged-lambda class), moved out of its
 * `when (caseIndex)`: nothing in the tree constructs a ComposeCallback of case 1 (every constructor
 * call, under its import names UiActionTask, ClickActionLambda, FragmentBindingLambda,
 * CancelConfirmAction, passes a literal case: 4, 5, 7, 13, 15, 17, 18, 19, 20, 21, 22, 23, 24, 26,
 * 28, 29). It is written against a class that stands nowhere in the tree: a MusicUpdateCoroutine
 * with an activity-result `launcher`, launched with ActionLambda(callback, 21), a constructor
 * app.charging.ActionLambda does not have (its kind 21 is a LazyGrid case).
 * The case lines stand as they were, in one private function.
 */

import app.charging.ActionLambda

private fun composeCallbackCase1(firstArg: Any?, secondArg: Any?): Any? = run {
    // case 1
        val host = firstArg as MusicUpdateCoroutine
        val callback = secondArg as () -> Any?
        host.launcher.launch(ActionLambda(callback, 21))
        return Unit
}
