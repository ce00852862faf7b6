/*
 * Pins the element to the parent's top and bottom, starts it at the reference's end, and ends it
 * at the parent's end.
 */
package countdown.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CountDownConstraints(
  private val reference: ConstrainedLayoutReference,
  private val anyActionSelected: Boolean
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.top.linkTo(constrainScope.parent.top)
    constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    constrainScope.start.linkTo(reference.end)
    // The end margin is 34dp while any action is selected, otherwise 0dp.
    constrainScope.end.linkTo(
      constrainScope.parent.end,
      if (anyActionSelected) 34.dp else (0).dp
    )
  }
}
