/*
 * Renders an age as centered text for an animated-visibility slot. The instance acts as a
 * three-argument content function: it builds the label from the stored age and draws it through
 * the activity's BirthText in the middle of the captured box.
 */
package app.birth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.belvinor.android.box.ui.birth.BirthAnimationActivity

class AgeTextContent(
    val age: Int,
    private val boxScope: BoxScope,
    private val activity: BirthAnimationActivity
): (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        animScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // For example, an age of 5 yields "5岁"; the number is inserted as is, with no padding or
        // range check.
        val text = "${age}岁"
        // The composable call runs inside a @Composable lambda invoked with this composer.
        val content: @Composable () -> Unit = {
            activity.BirthText(
                modifier = with(boxScope) {
                    Modifier.align(Alignment.Center)
                },
                text = text
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
