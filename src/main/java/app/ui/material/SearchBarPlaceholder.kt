/*
 * Decorates a text field with a single-line, ellipsized hint from resources, drawn only while
 * placeholder is blank.
 */
package app.ui.material

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

class SearchBarPlaceholder(
    private val placeholder: String,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Blank also covers whitespace-only text, so "  " still shows the hint.
        if (placeholder.isBlank()) {
            Text(
                text = stringResource(2131887379),
                color = colorResource(2131100115),
                fontSize = 14.sp,
                fontWeight = FontWeight(510),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The inner field is drawn in every case, after the hint.
        innerTextField()
    }
}
