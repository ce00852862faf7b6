/*
 * Draws the sentence detail screen's date badge and its entry point. DateItem stacks a day label
 * over a small year-month strip inside a thin border in the theme's foreground colour.
 * SentenceDetail calls TrackPage with the sentence-detail page type, then passes
 * SentenceDetailContent, built with onBack, to BoxColorsLocal with a null first argument.
 */
package app.pager

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BoxColorsLocal
import app.ui.theme.boxTheme
import app.widget.content.PageType
import tracking.TrackPage

@Composable
fun DateItem(
    day: String,
    yearMonth: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .padding(start = 20.dp, top = 60.dp, bottom = 15.dp)
            .border(0.5.dp, boxTheme().foreground)
            .width(IntrinsicSize.Min)
    ) {
        Text(
            text = day,
            modifier = Modifier.padding(10.dp),
            color = boxTheme().foreground,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
        // The strip's own border overlaps the column's, and its top edge draws the dividing line
        // under the day.
        Text(
            text = yearMonth,
            modifier = Modifier
                .fillMaxWidth()
                .border(0.5.dp, boxTheme().foreground)
                .padding(3.dp),
            color = boxTheme().foreground,
            fontSize = 8.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun SentenceDetail(onBack: () -> Unit) {
    TrackPage(PageType.SENTENCE_DETAIL)
    BoxColorsLocal(null, composableLambda(currentComposer, 854367987, true, SentenceDetailContent(onBack)) as @Composable () -> Unit)
}
