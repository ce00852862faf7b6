/*
 * Draws caller content in a Box and, when vipOnly is true, overlays a small rotated pro logo at
 * its top-right corner.
 */
@file:JvmName("VipFeatureKt")

package app.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.belvinor.android.box.R

@Composable
fun VipFeature(
    modifier: Modifier = Modifier,
    vipOnly: Boolean,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        // Content is emitted first, so the badge drawn after it lands on top.
        content()
        if (vipOnly) {
            // The 24dp badge is moved 8dp right and 8dp up from TopEnd, overhanging the Box, and
            // tilted 45 degrees.
            Image(
                painter = painterResource(id = R.drawable.ic_pro_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .offset(x = 8.dp, y = (-8).dp)
                    .rotate(45f)
                    .align(Alignment.TopEnd)
            )
        }
    }
}
