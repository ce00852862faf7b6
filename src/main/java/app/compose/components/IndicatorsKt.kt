/*
 * Draws a row of small circular dot indicators that mark one position among several.
 * CommonIndicatorGroup emits one DefaultIndicator per index with 5 dp gaps between them, and
 * DefaultIndicator picks the selected or unselected BoxTheme color.
 */
package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.BoxTheme

@Composable
fun DefaultIndicator(modifier: Modifier = Modifier, selected: Boolean) = Spacer(
    modifier = modifier
        .size(5.dp)
        .background(
            if (selected)
                BoxTheme.colors.indicatorSelected
            else
                BoxTheme.colors.indicatorUnselected,
            CircleShape
        )

)


@Composable
fun CommonIndicatorGroup(modifier: Modifier, currentPosition: Int, count: Int) {
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
    ) {
        // With count 3 and currentPosition 1, this emits dot, gap, selected dot, gap, dot. A count
        // of zero or less draws nothing, and a position outside the range leaves every dot
        // unselected.
        repeat(count) { page ->
            if (page != 0) Spacer(modifier = Modifier.width(5.dp))
            DefaultIndicator(selected = page == currentPosition)

        }
    }
}
