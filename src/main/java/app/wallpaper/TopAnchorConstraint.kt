/*
 * Constraint lambda that places a composable 8dp from its parent's end, with its bottom 163dp
 * above the top of the given reference.
 */
package app.wallpaper

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class TopAnchorConstraint(private val topReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, margin = 8.dp)
        scope.bottom.linkTo(topReference.top, margin = 163.dp)
    }
}
