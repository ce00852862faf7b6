package app.theme2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.themedetail.ThemeDetailUiState

/**
 * What the theme detail shows while its image loads (ThemeDetail's loading slot): the theme's
 * title and description from the same ui state, in the middle of the screen.
 */
@Composable
fun ThemeDetailContentPlaceholder(state: ThemeDetailUiState) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ThemeInfo(state.title, state.desc)
    }
}
