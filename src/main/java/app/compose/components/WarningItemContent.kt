/*
 * Fills the end of a row with either an unsettled-state marker or single-line, end-aligned 14 sp
 * text that is ellipsized when too long, then spacing and the end arrow.
 */
package app.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class WarningItemContent(
    val onClick: Boolean,
    val onChildClick: String,
    val enabled: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Warning indicator when flagged, otherwise the value text
        if (onClick) {
            // onChildClick is used only in this branch; enabled is ignored here.
            UnsettleState(title = onChildClick)
        } else Text(text = enabled,
            color = colorResource(2131099964),
            fontSize = 14.sp, textAlign = TextAlign.End, overflow = TextOverflow.Ellipsis, maxLines = 1)
        // The spacer and arrow render after whichever branch ran.
        Spacer(Modifier.padding(3.dp))
        BoxSettingHorizontalItemEndArrow()
    }
}
