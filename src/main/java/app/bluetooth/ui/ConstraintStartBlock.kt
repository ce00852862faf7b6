/*
 * Places a ConstraintLayout item 50dp from the parent's start, on the parent's bottom, and ends it
 * 52dp before the start of the item held in endReference.
 */
package app.bluetooth.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Ref

internal class ConstraintStartBlock(val endReference: Ref.ObjectRef<ConstrainedLayoutReference>) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, 50.0.dp)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // The reference is read from the Ref when the block runs, not when it is built, so a later
        // assignment to element is seen.
        val referenceLayout = endReference
        constrainScope.end.linkTo(referenceLayout.element.start, 52.0.dp)
    }
}
