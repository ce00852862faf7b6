/*
 * Shows a drawable anchored to the bottom centre of an enclosing box as composable content for an
 * animated-visibility block. The box scope captured at construction supplies the alignment
 * modifier.
 */
package app.birth

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

class BirthImageContent(
    @DrawableRes
    val imageRes: Int,
    private val boxScope: BoxScope
): @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animScope: AnimatedVisibilityScope) {
        // painterResource can only be called during composition, so invoke itself carries the
        // @Composable marker.
        val painter = painterResource(id = imageRes)
        // ContentScale.Fit scales the image to fit within its bounds while keeping its aspect
        // ratio, and the null description marks it as decorative.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = with(boxScope) {
                Modifier.align(alignment = Alignment.BottomCenter)
            },
            contentScale = ContentScale.Fit
        )
    }
}
