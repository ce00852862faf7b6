/*
 * Shows one sentence entry as a clickable, padded Card whose body is drawn by SentenceItemContent
 * from the date, image, content and author strings.
 */
package app.pager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SentenceItem(
    date: String,
    image: String,
    content: String,
    author: String,
    clickable: () -> Unit,
) {
    // Padding comes before clickable, so the 15dp side margins and 10dp top margin lie outside the
    // touch area.
    Card(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .padding(top = 10.dp)
            .clickable(onClick = clickable),
        content = {
            SentenceItemContent(
                date,
                image,
                content,
                author,
            )
        },
    )
}
