/*
 * Shows a one-line label in a secondary text colour followed by a fixed gap and a trailing
 * element, packaged as a composable function object that receives the row scope but never uses it.
 */
package app.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R

class HorizontalTextItemContent(
    val text: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The 80dp cap makes long text end in an ellipsis instead of pushing the trailing element
        // along the row; end alignment keeps short text against the gap.
        val modifier = Modifier.run {
            widthIn(max = 80.dp)
        }
        Text(
            text = text,
            modifier = modifier,
            fontSize = 14.sp,
            color = colorResource(id = R.color.text_light_secondary),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.End
        )
        Spacer(Modifier.width(5.dp))
        // Receives null.
        TrailingContent(null)
    }
}
