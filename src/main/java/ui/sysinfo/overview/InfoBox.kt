package ui.sysinfo.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.BoxColorsLocal

/**
 * One box of the system overview (the system and memory boxes of SystemAndMemoryInfo and
 * ConstraintContent): its rows in a column on the theme's surface colour with rounded corners; the
 * caller's modifier places and sizes it.
 */
@Composable
fun InfoBox(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .background(BoxColorsLocal.current.surface, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        content = content
    )
}
