/*
 * Constrains a composable to sit 50 dp in from the parent's end and on the parent's bottom, with
 * its start after the end of the reference in endRef. endRef.element is read only when invoked, so
 * it must already be set.
 */
package app.bluetooth.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Ref

class HeadsetConstraintBlock(private val endRef: Ref.ObjectRef<ConstrainedLayoutReference>) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end, 50.dp)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(endRef.element.end)
    }
}
