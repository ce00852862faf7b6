/*
 * Draws an empty-state panel for the explore area: a decorative picture, a title, a short message
 * and a pill-shaped retry button, stacked in a centered column. The caller supplies the outer
 * modifier for placement and the onRetry callback, which runs when the button is tapped. The
 * function keeps no state of its own.
 */
package app.standby.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
fun EmptyExplore(
    modifier: Modifier,
    onRetry: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the picture as decorative
        // and announce only the texts.
        Image(
            painter = painterResource(id = R.drawable.empty_explore),
            contentDescription = null,
            modifier = Modifier
                .width(171.dp)
                .height(130.dp)
        )
        // Each gap uses UiHelpers.addSpacer with a fresh Modifier, so the caller's modifier
        // applies only to the Column.
        UiHelpers.addSpacer(18, Modifier)
        Text(
            text = stringResource(id = R.string.explore_trending_empty_title),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
            ),
        )
        UiHelpers.addSpacer(5, Modifier)
        Text(
            text = stringResource(id = R.string.explore_trending_empty_content),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                lineHeight = 18.sp,
                textAlign = TextAlign.Center,
            ),
        )
        UiHelpers.addSpacer(20, Modifier)
        Text(
            text = stringResource(id = R.string.explore_trending_empty_try_again),
            modifier = Modifier
                .border(1.dp, Color.White, RoundedCornerShape(50))
                .clickable(onClick = onRetry)
                .padding(horizontal = 25.dp, vertical = 10.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
