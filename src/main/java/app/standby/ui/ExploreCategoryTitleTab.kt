package app.standby.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The standby explore page's category row when the categories come from the server as titles
 * (StandbyViewModel.widgetsFlow, one title per ExploreClassify): the same tabs as the
 * [ExploreCategory] row, with the served title as the label and no icon.
 */
@Composable
@JvmName("ExploreCategoryTitleTab")
fun ExploreCategoryTab(
    modifier: Modifier,
    data: List<String>,
    selectedIndex: Int,
    onChange: (Int) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        itemsIndexed(data) { i, title ->
            val condition = selectedIndex == i
            val transition = animateColorAsState(targetValue = if (condition) colorResource(id = 2131100891) else Color.Transparent, label = "BgColor")
            Text(
                text = title,
                modifier = Modifier
                    .background(color = transition.value, shape = RoundedCornerShape(8.dp))
                    .clickable { onChange.invoke(i) }
                    .padding(5.dp)
                    .requiredWidthIn(min = 55.dp),
                style = TextStyle(color = colorResource(id = 2131100762), fontSize = 12.sp),
                textAlign = TextAlign.Center
            )
        }
    }
}
