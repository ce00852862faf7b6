/*
 * Draws a horizontally scrolling row of category tabs, each an icon above a centred label. The tab
 * whose position equals selectedIndex gets an animated rounded background, and a tap reports that
 * tab's position through onChange. Selection is not stored here: the caller owns selectedIndex and
 * must pass the new value back for the highlight to move.
 */
package app.standby.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ExploreCategoryTab(
    modifier: Modifier,
    data: List<ExploreCategory>,
    selectedIndex: Int,
    onChange: (Int) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The index i is the item's position in data, so a selectedIndex outside 0 until
        // data.size, for example -1, highlights no tab.
        itemsIndexed(data) { i, item ->
            val condition = selectedIndex == i
            // Animating the target colour makes the old tab fade to transparent while the new one
            // fades in, instead of switching instantly.
            val transition = animateColorAsState(targetValue = if (condition) colorResource(id = 2131100891) else Color.Transparent, label = "BgColor")
            // Background and clickable come before padding, so the coloured area and the tap
            // target both include the 5dp inset around the content.
            Column(modifier = Modifier.background(color = transition.value, shape = RoundedCornerShape(8.dp)).clickable { onChange.invoke(i) }.padding(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(painter = painterResource(id = item.iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = colorResource(id = 2131100762))
                // The 55dp minimum width keeps short labels from making narrow tabs.
                Text(text = stringResource(id = item.titleRes), modifier = Modifier.requiredWidthIn(min = 55.dp), style = TextStyle(color = colorResource(id = 2131100762), fontSize = 12.sp), textAlign = TextAlign.Center)
            }
        }
    }
}
