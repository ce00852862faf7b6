/*
 * Constraint block, written as a Function1 so it can be passed where a ConstrainScope lambda is
 * expected; it reads anchorRef.element only when invoked, so the anchor must be set by then.
 */
package app.bluetooth.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Ref

class GuideButtonConstraints(
    val anchorRef: Ref.ObjectRef<ConstrainedLayoutReference>
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(anchorRef.element.start, margin = 4.dp)
        scope.bottom.linkTo(scope.parent.bottom, margin = 16.dp)
    }
}
