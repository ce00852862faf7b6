/*
 * Draws a ready-made string in the centre of a captured box as content for an animated-visibility
 * slot. Styling is left to the activity's BirthText. It matches the age variant, except that the
 * caller supplies the text instead of a number to format.
 */
package app.birth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.belvinor.android.box.ui.birth.BirthAnimationActivity

class CenteredTextContent(
    private val boxScope: BoxScope,
    private val activity: BirthAnimationActivity,
    private val text: String
): (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        animScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // The composable call runs inside a @Composable lambda invoked with this composer.
        val content: @Composable () -> Unit = {
            activity.BirthText(
                modifier = with(boxScope) {
                    // align is only reachable with BoxScope as the receiver, so the stored scope
                    // is entered here to build the modifier.
                    Modifier.align(Alignment.Center)
                },
                text = text
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
