package app.birth

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.belvinor.android.box.ui.birth.BirthAnimationActivity

/**
 * Draws the current age unchanged, centred in the box, as the frame paired with the previous-age
 * content.
 */
class AgeAnimationCurrentContent(val age: Int, val scope: BoxScope, val activity: BirthAnimationActivity) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(animatedVisibilityScope: Any?, composer: Any?, i: Any?): Any? {
        activity.birthText(
            0,
            0,
            composer as Composer,
            scope.align(Modifier.Companion, Alignment.Companion.Center),
            age.toString()
        )
        return Unit
    }
}
