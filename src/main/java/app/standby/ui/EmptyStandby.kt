/*
 * Draws a square empty-state card for the standby screen: a background image fills the card, and a
 * centered column with an icon and a title sits on top of it. The card's rounded shape comes from
 * UiHelpers.clipRoundedInGroup, which is given 48 and the caller's modifier. The function has no
 * state or callbacks.
 */
package app.standby.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.ui.UiHelpers
import io.belvinor.android.box.R

@Composable
fun EmptyStandby(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = UiHelpers.clipRoundedInGroup(
            48,
            modifier
                .fillMaxSize()
                .aspectRatio(1f)
        )
    ) {
        // Box draws its children in order, so this image is drawn first and lies beneath the
        // column.
        Image(
            painter = painterResource(id = R.drawable.background_empty_standby),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.empty_track),
                contentDescription = null,
                modifier = Modifier.size(100.dp)
            )
            UiHelpers.addSpacer(30, Modifier)
            Text(
                text = stringResource(id = R.string.standby_screen_empty_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp
                )
            )
        }
    }
}
