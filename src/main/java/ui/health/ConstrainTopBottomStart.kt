/*
 * Pins a composable to its parent's start edge and centres it vertically with 13 dp top and bottom
 * margins; the mirror of ConstrainEndTopBottom.
 */
package ui.health

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopBottomStart : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top, 13.dp)
            bottom.linkTo(parent.bottom, 13.dp)
            start.linkTo(parent.start)
        }
    }
}
