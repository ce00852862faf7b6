/*
 * Draws a right-aligned row of a home icon, a 5 dp gap and the given text, which the activity's
 * BirthText composable renders. Instances serve as the content lambda of an animated-visibility
 * block, and the scope passed in is not read.
 */
package app.birth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.birth.BirthAnimationActivity

internal class BirthStage3Content(
    private val activity: BirthAnimationActivity,
    private val text: String
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The Box spans the full width and pins the Row to its end edge, so the row sits against
        // the right side.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            Row(horizontalArrangement = Arrangement.Start) {
                Image(
                    painter = painterResource(id = R.drawable.ic_home),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )

                Spacer(Modifier.width(5.dp))

                activity.BirthText(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = text
                )

                // A Row gives each child only the width still left, so this spacer takes 9% of
                // what remains after the icon and text. For example, it is 18 dp when 200 dp
                // remain, which keeps the text off the edge.
                Spacer(Modifier.fillMaxWidth(0.09f))
            }
        }
    }
}
