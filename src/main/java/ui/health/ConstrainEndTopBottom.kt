/*
 * Pins a composable to its parent's end edge and centres it vertically, keeping 13 dp from both
 * top and bottom.
 */
package ui.health

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEndTopBottom : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(parent.end)
            top.linkTo(parent.top, 13.dp)
            bottom.linkTo(parent.bottom, 13.dp)
        }
    }
}
