/*
 * Renders one animated-visibility stage as a full-width row. The row holds a left spacer followed
 * by the activity's BirthText for the given text.
 */
package app.birth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.belvinor.android.box.ui.birth.BirthAnimationActivity

class BirthStageContent(
    val activity: BirthAnimationActivity,
    val text: String,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The composable calls run inside a @Composable lambda invoked with this composer.
        val content: @Composable () -> Unit = { Row(
            Modifier.run { fillMaxWidth() },
            horizontalArrangement = Arrangement.Start,
        ) {
            // The spacer takes 0.09 of the row's width, so on a 400 dp row the text starts at 36
            // dp.
            Spacer(Modifier.fillMaxWidth(0.09f))
            activity.BirthText(text = text)
        } }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
