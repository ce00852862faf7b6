/*
 * Renders a full-size backdrop with a pill-shaped add-widget button near its bottom edge, and the
 * button calls onClick when tapped. The highlighted flag chooses between two button styles: an
 * orange horizontal gradient with an icon and label, or a blue diagonal gradient with the label
 * only. Each call to invoke draws the button from the two constructor values.
 */
package app.standby.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R

// Content shown inside the card menu's AnimatedVisibility block.
internal class CardMenuContent(
    val highlighted: Boolean,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The background comes before the bottom padding, so the colour fills the whole area while
        // the button sits 30dp above the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.DarkScheme_widgetDragBorderColor))
                .padding(bottom = 30.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Both branches keep the same height, shape, click handling and padding, so switching
            // styles leaves the tap area and size unchanged apart from content width.
            if (highlighted) {
                // RoundedCornerShape(50) is a percentage of the smaller side, so at 52dp height
                // each end gets a 26dp radius and forms a full semicircle. The padding follows the
                // background and clickable, so the 35dp lies inside the coloured pill and also
                // counts as tap area.
                Box(
                    modifier = Modifier
                        .height(52.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFFF7549), Color(0xFFFF954A)
                                )
                            ),
                            shape = RoundedCornerShape(50)
                        )
                        .clickable(onClick = onClick)
                        .padding(horizontal = 35.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null content description leaves the icon decorative, and the text
                        // beside it carries the label.
                        Image(
                            painterResource(R.drawable.action_add_widget),
                            null,
                            modifier = Modifier.size(26.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            stringResource(R.string.add_widget), style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        )
                    }
                }
            } else {
                // Offset.Infinite as the end point makes the gradient run from the top-left to the
                // bottom-right corner of the pill's drawn bounds, whatever width the text gives
                // it.
                Box(
                    modifier = Modifier
                        .height(52.dp)
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    Color(0xFF0AD3FF),
                                    Color(0xFF0A84FF),
                                ),
                                start = Offset.Zero,
                                end = Offset.Infinite
                            ),
                            shape = RoundedCornerShape(50)
                        )
                        .clickable(onClick = onClick)
                        .padding(horizontal = 35.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // This branch shows the label without the icon or spacer.
                    Text(
                        stringResource(R.string.add_widget), style = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp
                        )
                    )
                }
            }
        }
    }
}
