package widget

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The busy indicator a page shows while its content loads (StandbyExploreScreen, centred on its
 * dark page): an indeterminate spinner in the page's white foreground.
 */
@Composable
fun loading(modifier: Modifier) {
    CircularProgressIndicator(modifier = modifier.size(40.dp), color = Color.White)
}
