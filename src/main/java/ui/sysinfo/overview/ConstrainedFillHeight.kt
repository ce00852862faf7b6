/*
 * Supplies a ConstraintLayout constraint block as a function object: it places its element right
 * of reference and stretches it from the parent's top down to anchor.
 */
package ui.sysinfo.overview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainedFillHeight(
    val reference: ConstrainedLayoutReference,
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?): Unit {
        val constrainScope = t as ConstrainScope
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(reference.end)
            end.linkTo(parent.end)
            bottom.linkTo(anchor)
            // Height becomes the span between parent top and anchor rather than the content
            // height.
            height = Dimension.fillToConstraints
        }
        return Unit
    }
}
