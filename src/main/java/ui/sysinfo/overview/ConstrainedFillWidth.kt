/*
 * Supplies a ConstraintLayout constraint block as a function object: it stretches its element from
 * the parent's start to 10.dp before reference's start, between parent top and anchor.
 */
package ui.sysinfo.overview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainedFillWidth(
    val reference: ConstrainedLayoutReference,
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?): Unit {
        // Throws ClassCastException if invoked with anything other than a ConstrainScope.
        val constrainScope = t as ConstrainScope
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(reference.start, margin = 10.dp)
            bottom.linkTo(anchor)
            width = Dimension.fillToConstraints
        }
        return Unit
    }
}
