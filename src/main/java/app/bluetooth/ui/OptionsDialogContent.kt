/*
 * Draws a bottom sheet over a full-screen tap catcher, with a title row and close image, an
 * optional full-width image, one rounded row per label and an optional outlined footer row. Taps
 * on the backdrop, the close image or any item row call onDismiss, while the sheet itself absorbs
 * every other tap. The caller owns visibility: the composable only reports taps through its
 * callbacks and keeps no state beyond remembered interaction sources.
 */
package app.bluetooth.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R

/**
 * Rows follow list order, and onItemClick gets the zero-based position, so three labels yield
 * indices 0 to 2. An empty list draws no rows but keeps the spacer above them. A null iconResId
 * skips both the image and its spacer.
 */
@Composable
fun OptionsDialogContent(
    title: String,
    iconResId: Int?,
    items: List<String>,
    showFooter: Boolean,
    onItemClick: (Int) -> Unit,
    onFooterClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Read here because the image click lambda below runs outside composition, where LocalContext
    // cannot be read.
    val ctx: Context = LocalContext.current
    // The box fills the screen, so any tap the sheet does not consume reaches its dismiss handler.
    // A null indication keeps a ripple from spreading over the backdrop.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onDismiss() }   // click outside → dismiss
    ) {
        // Order of modifiers matters: clip comes before background so the white fill takes the
        // rounded top corners. The clickable sits before the padding, so taps anywhere on the
        // sheet, padding included, are absorbed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(Color.White)
                // swallow clicks on the sheet so they don't reach the dismiss handler
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp, bottom = 34.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both children align inside the same full-width box, so the title is centered on the
            // whole width rather than on the space left of the close image.
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.blue_1),
                    fontSize = 18.sp
                )
                Image(
                    painter = painterResource(id = 2131231496),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onDismiss() }
                        .align(Alignment.CenterEnd)
                )
            }
            // Tapping this image calls openContributeAgreement on the captured context and leaves
            // the sheet open.
            if (iconResId != null) {
                Spacer(modifier = Modifier.height(20.dp))
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { ctx.openContributeAgreement() },
                    contentScale = ContentScale.FillWidth
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            items.forEachIndexed { index, label ->
                Text(
                    text = label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(colorResource(id = R.color.background_1))
                        .clickable {
                            // The callback runs before dismissal, so the caller handles the chosen
                            // index before its own dismiss handling.
                            onItemClick(index)
                            onDismiss()
                        }
                        .padding(vertical = 14.dp),
                    color = colorResource(id = R.color.blue_1),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }

            // Unlike item rows, the footer never calls onDismiss, so closing after onFooterClick
            // is up to the caller. Clip precedes clickable, which keeps the ripple inside the
            // rounded outline.
            if (showFooter) {
                Text(
                    text = stringResource(R.string.bluetooth_turn_off_bluetooth),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .border(1.dp, colorResource(id = 2131099964), RoundedCornerShape(12.dp))
                        .clickable { onFooterClick() }
                        .padding(vertical = 14.dp),
                    color = colorResource(id = R.color.blue_1),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                // Only when the footer is shown, this 30 dp adds to the sheet's 34 dp bottom
                // padding, leaving 64 dp below the footer.
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
}
