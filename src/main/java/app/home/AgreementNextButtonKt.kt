/*
 * Draws a full-width, pill-shaped button with a two-colour gradient, a centred label and a white
 * arrow at its end. The caller owns `isSelected`, and a tap only reaches `onAgree` while that
 * shared state is true, so the caller must set it before the button does anything.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R

@Composable
fun AgreementNextButton(isSelected: MutableState<Boolean>, onAgree: () -> Unit) {
    // The outer 20dp padding comes before the background, so the gradient is inset from the screen
    // edges. The inner 24dp padding keeps the text and icon off the rounded ends. Because
    // `clickable` comes after both paddings, only the inner area responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 20.dp)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorResource(R.color.gradient_finish),
                        colorResource(R.color.gradient_start)
                    )
                ),
                shape = CircleShape
            )
            .padding(horizontal = 24.dp)
            .clickable {
                // The state is read when the tap happens, not at composition, so a later change to
                // `isSelected` takes effect without recomposing this lambda.
                if (isSelected.value) {
                    onAgree()
                }
            }
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.agree_and_next),
            style = TextStyle(color = Color.White, fontSize = 18.sp)
        )
        // The icon has no content description, so accessibility services only announce the text.
        // The tint paints it white whatever colours the drawable has.
        Image(
            painter = painterResource(R.drawable.ic_privacy_next),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .align(Alignment.CenterEnd),
            colorFilter = ColorFilter.tint(Color.White),
            contentScale = ContentScale.FillHeight,
        )
    }
}
