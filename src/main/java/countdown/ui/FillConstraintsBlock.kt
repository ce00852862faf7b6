/*
 * Constrains an element to the full height of its parent and stretches its width from 23dp after
 * the parent's start to 26dp before the start of the given reference.
 */
package countdown.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillConstraintsBlock(val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // fillToConstraints leaves the width to the start and end links below, so those two links
        // set how wide the element is.
        constrainScope.width = Dimension.fillToConstraints as Dimension
        constrainScope.top.linkTo(
            anchor = constrainScope.parent.top,
            margin = 0.dp,
            goneMargin = 0.dp
        )
        constrainScope.bottom.linkTo(
            anchor = constrainScope.parent.bottom,
            margin = 0.dp,
            goneMargin = 0.dp
        )
        constrainScope.start.linkTo(
            anchor = constrainScope.parent.start,
            margin = 23.dp,
            goneMargin = 0.dp
        )
        // With goneMargin at 0, the 26dp gap falls away when the reference is gone.
        constrainScope.end.linkTo(
            anchor = this.reference.start,
            margin = 26.dp,
            goneMargin = 0.dp
        )
    }
}
