/*
 * Pins a constraint-layout child's top, start and end edges to its parent, leaving its bottom
 * unconstrained.
 */
package app.sharemusic

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.top.linkTo(c.parent.top)
        c.start.linkTo(c.parent.start)
        c.end.linkTo(c.parent.end)
    }

}
