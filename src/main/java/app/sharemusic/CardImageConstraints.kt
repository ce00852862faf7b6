/*
 * Centres a view horizontally on the card and makes it straddle the card's bottom edge, because
 * both its top and bottom link to that edge.
 */
package app.sharemusic

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardImageConstraints(
    private val card: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(card.bottom)
            bottom.linkTo(card.bottom)
            start.linkTo(card.start)
            end.linkTo(card.end)
        }
    }
}
