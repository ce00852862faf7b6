package app.birth

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.belvinor.android.box.ui.birth.BirthAnimationActivity

/**
 * Draws the age before the current one, which is age minus one, centred in the box, as one frame
 * of the age change animation.
 */
class AgeAnimationContent(val age: Int, val scope: BoxScope, val activity: BirthAnimationActivity) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(animatedVisibilityScope: Any?, composer: Any?, i: Any?): Any? {
        activity.birthText(
            0,
            0,
            composer as Composer,
            scope.align(Modifier.Companion, Alignment.Companion.Center),
            (age - 1).toString()
        )
        return Unit
    }
}
