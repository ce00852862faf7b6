/*
 * Provides an animated-content body that shows the current age, centred in the given box scope. It
 * does this by running the activity's BirthText inside a composable lambda with the composer it is
 * handed.
 */
package app.birth

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.belvinor.android.box.ui.birth.BirthAnimationActivity

class AgeAnimationCurrentContent(val age: Int, val scope: BoxScope, val activity: BirthAnimationActivity) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(animatedVisibilityScope: Any?, composer: Any?, i: Any?): Any? {
        // The composable call runs inside a @Composable lambda invoked with this composer.
        val content: @Composable () -> Unit = {
            activity.BirthText(with(scope) { Modifier.align(Alignment.Center) }, age.toString())
        }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
