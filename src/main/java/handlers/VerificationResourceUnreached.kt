package handlers

/*
 * Case 16 of handlers.VerificationResource (the merged-lambda class), moved out of its
 * `when (kind)`: nothing in the tree constructs a VerificationResource of kind 16 (every
 * constructor call, direct or through its import aliases SwitchCallback / TokenLoginCallback,
 * passes a literal kind: 0, 5, 6, 9, 12, 13, 17, 19, 24, 25, 27, 29).
 * It is written against a member that stands nowhere in the tree: viewutil.ViewUtils.showHint
 * (the hint shown when the switch is turned on, never stated).
 * The case lines stand as they were, in one private function.
 */

import android.content.Context
import settings.SwitchViewModel
import viewutil.ViewUtils

private fun verificationResourceCase16(first: Any?, second: Any?, arg: Any?): Any? = run {
        val unit = Unit
            // case 16
                val context = first as Context
                val viewModel = second as SwitchViewModel
                val enabled = arg as Boolean
                if (enabled) {
                    ViewUtils.showHint(context)
                }
                viewModel.setEnabled(enabled)
                unit
}
