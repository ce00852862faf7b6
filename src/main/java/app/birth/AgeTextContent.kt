package app.birth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.belvinor.android.box.ui.birth.BirthAnimationActivity

/**
 * Renders the age followed by the 岁 suffix, centred in the enclosing box, using the activity's
 * shared text styling.
 */
class AgeTextContent(
    val age: Int,
    private val boxScope: BoxScope,
    private val activity: BirthAnimationActivity
): (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        animScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // For example, an age of 3 gives "3岁"; a negative age is not rejected.
        val text = "${age}岁"
        activity.birthText(
            visibility = 0,
            size = 0,
            composer = composer,
            modifier = with(boxScope) {
                Modifier.align(Alignment.Center)
            },
            text = text
        )
    }
}
