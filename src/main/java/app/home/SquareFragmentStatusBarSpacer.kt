package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.material.MaterialComposables

// Full-width top bar of 44dp placed below the status bar on the square screen.
val SquareFragmentStatusBarSpacer: @Composable () -> Unit = {
    MaterialComposables.TopBar(
        Modifier.statusBarsPadding().fillMaxWidth().height(44.dp),
    )
}
