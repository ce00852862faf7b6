package app.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BoxTheme

class TextSelectorItemContent(
    val selected: Boolean,
    val text: String,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // with(scope) is needed because align only exists on BoxScope. Padding is horizontal then
        // vertical: 5dp by 9dp when selected and 10dp by 14dp otherwise, so a selected label keeps
        // 5dp less on every side.
        val modifier = with(scope) {
            Modifier
                .padding(if (selected) 5.dp else 10.dp, if (selected) 9.dp else 14.dp)
                .align(Alignment.Center)
        }
        Text(
            text, modifier,
            style = TextStyle(color = BoxTheme.colors.primaryText, fontSize = 12.sp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
