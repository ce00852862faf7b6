/*
 * Renders a stateless integer stepper in one row: a minus circle, the current value in a rounded
 * box, a plus circle and a bordered text action. The composable holds no state of its own. Each
 * tap only reports a proposed value through onNumberChange, and the display changes only when the
 * caller passes the new current back in. The minus and plus circles are bounded by min and max and
 * take the theme's disabled colour at those limits. Their symbols are thin rounded Spacer bars
 * drawn inside the circles.
 */
package sign.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.boxTheme as getBoxColors
import io.belvinor.android.box.R
import app.ui.theme.BoxTheme
import modifiers.backgroundRounded
import modifiers.borderWithRoundedCorners
import shadow.advancedShadow

/** Counter row: minus button, current value, plus button and a trailing text action. */
@Composable
public fun SignCounter(
    modifier: Modifier = Modifier,
    current: Int,
    min: Int,
    max: Int,
    onNumberChange: (Int) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // True when current equals min. The circle is then painted in the theme's disabled colour
        // and the minus bar in white; otherwise the circle is white with a primary bar.
        val leftEnabled: Boolean = current == min
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .advancedShadow(
                    color = Color.Black,
                    alpha = 0.1f,
                    cornersRadius = 12.dp,
                    shadowBlurRadius = 10.dp,
                )
                .size(24.dp)
                .background(
                    if (leftEnabled) {
                        BoxTheme.colors.disabled
                    } else {
                        Color.White
                    },
                    CircleShape,
                )
                .clickable {
                    // The bound is checked at tap time because the circle stays clickable at the
                    // limit. With min 0, current 0 reports nothing, and current 3 reports 2.
                    if (current > min) onNumberChange(current - 1)
                },
        ) {
            // Draws the minus sign as a 2 dp high bar across the circle's width, inset 5 dp on
            // each side.
            Spacer(
                modifier = backgroundRounded(
                    radius = 2f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp)
                        .height(2.dp),
                    bgColor = if (leftEnabled) Color.White else BoxTheme.colors.primary,
                ),
            )
        }
        Spacer(modifier = Modifier.width(15.dp))
        // The value box has a fixed 57 by 32 dp size, so the row keeps its width whatever the
        // number of digits.
        Box(
            contentAlignment = Alignment.Center,
            modifier = backgroundRounded(
                radius = 8f,
                modifier = Modifier.size(57.dp, 32.dp),
                bgColor = getBoxColors().surface,
            ),
        ) {
            Text(
                text = current.toString(),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                color = getBoxColors().text,
            )
        }
        Spacer(modifier = Modifier.width(15.dp))
        // Plays the same role for the upper bound as leftEnabled does for the lower one: true when
        // current equals max.
        val rightEnabled: Boolean = current == max
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .advancedShadow(
                    color = Color.Black,
                    alpha = 0.1f,
                    cornersRadius = 12.dp,
                    shadowBlurRadius = 10.dp,
                )
                .size(24.dp)
                .background(
                    if (rightEnabled) {
                        getBoxColors().disabled
                    } else {
                        Color.White
                    },
                    CircleShape,
                )
                .clickable {
                    // With max 10, current 9 reports 10 and current 10 reports nothing.
                    if (current < max) onNumberChange(current + 1)
                },
        ) {
            Spacer(
                modifier = backgroundRounded(
                    radius = 2f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp)
                        .height(2.dp),
                    bgColor = if (rightEnabled) Color.White else getBoxColors().primary,
                ),
            )
            // A vertical 2 dp wide bar, inset 5 dp top and bottom, crosses the horizontal bar to
            // form the plus sign.
            Spacer(
                modifier = backgroundRounded(
                    radius = 2f,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(vertical = 5.dp)
                        .width(2.dp),
                    bgColor = if (rightEnabled) Color.White else getBoxColors().primary,
                ),
            )
        }
        Spacer(modifier = Modifier.width(20.dp))
        // The trailing text action sends the fixed value -1 through the same callback, with no
        // check against min or max. The padding is applied after the border, so it spaces the text
        // inside the outline.
        Text(
            text = stringResource(R.string.incredibledapp_rcr),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            color = getBoxColors().primary,
            modifier = borderWithRoundedCorners(
                radius = 12f,
                borderWidth = 1.dp,
                borderColor = getBoxColors().primary,
                modifier = Modifier.clickable { onNumberChange(-1) },
            )
                .padding(
                    horizontal = 19.dp,
                    vertical = 2.dp,
                ),
        )
    }
}
