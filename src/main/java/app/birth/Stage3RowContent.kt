/*
 * Lays out one line of BirthText in a full-width row, shifted right by a proportional indent, as
 * content for an animated-visibility slot.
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

class Stage3RowContent(
    private val activity: BirthAnimationActivity,
    val text: String
): (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        animScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // The composable calls run inside a @Composable lambda invoked with this composer.
        val content: @Composable () -> Unit = { Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // fillMaxWidth(0.09f) takes 9% of the row's width, so on a 400dp row the text starts
            // 36dp in. Arrangement.Start keeps both children packed from the left.
            Spacer(modifier = Modifier.fillMaxWidth(0.09f))
            activity.BirthText(
                text = text
            )
        } }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
