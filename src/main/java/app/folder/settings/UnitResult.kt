/*
 * Draws a white, rounded, shadowed card with a title, the current number and a slider for picking
 * a whole number within a range. FolderRadiusSelector holds no state of its own: it shows `value`
 * and passes each slider change to `onChanged`. The caller must store the new number and pass it
 * back for the label and slider to move. StepSlider maps the int bounds onto Material's float
 * Slider and turns each reported float back into an Int.
 */
package app.folder.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The card's soft shadow (colour, alpha, corner radius, shadow radius).
import app.compose.host.advancedShadow

import common.CoroutineUtils
import io.belvinor.android.box.R

@Composable
fun FolderRadiusSelector(
    modifier: Modifier,
    range: IntRange,
    value: Int,
    onChanged: (Int) -> Unit
) {
    // Order matters here. The shadow is drawn first, then the white background, and padding comes
    // last, so the 15 dp inset falls inside the white card rather than around it.
    Column(
        modifier = modifier
            .advancedShadow(Color.Black, 0.07f, 12.dp, 20.dp)
            .background(Color.White, shape = RoundedCornerShape(12))
            .padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(id = R.string.folder_settings_corner_title),
                style = TextStyle(
                    color = CoroutineUtils.themeColors().textPrimary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500)
                )
            )
            // The weighted spacer takes the row's free width, which pushes the number text to the
            // far end.
            Spacer(modifier = Modifier.Companion.weight(1f))
            Text(
                text = value.toString(),
                style = TextStyle(
                    color = CoroutineUtils.themeColors().textSecondary,
                    fontSize = 14.sp
                )
            )
        }
        Spacer(modifier = Modifier.Companion.height(10.dp))
        StepSlider(
            min = range.first,
            max = range.last,
            value = value,
            onChanged = onChanged
        )
    }
}

/**
 * When max - min is 0 or 1, the raw step count would be -1 or 0, so the coercion keeps it at 0.
 * The slider then has no stops between its ends. Since toInt truncates toward zero, a reported 5.9
 * on a 5..6 range becomes 5.
 */
@Composable
fun StepSlider(
    modifier: Modifier = Modifier,
    min: Int,
    max: Int,
    value: Int,
    onChanged: (Int) -> Unit
) {
    val color = SliderDefaults.colors(
        thumbColor = CoroutineUtils.themeColors().accent(),
        activeTrackColor = CoroutineUtils.themeColors().accentTrack(),
        activeTickColor = Color.Unspecified,
        inactiveTrackColor = colorResource(id = R.color.bg_a),
        inactiveTickColor = Color.Unspecified
    )
    // Steps is max - min - 1, so every whole number in the range gets its own stop; a range of 0..20
    // gives 19 steps. Material's Slider counts steps as the points between the two ends, so this
    // setting gives one stop for each whole value.
    Slider(
        value = value.toFloat(),
        onValueChange = remember(onChanged) { { onChanged(it.toInt()) } },
        modifier = modifier,
        valueRange = min.toFloat()..max.toFloat(),
        steps = (max - min - 1).coerceAtLeast(0),
        colors = color
    )
}
