package app.birth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** What BirthAnimationVideoView shows over the video while the player is not ready. */
object BirthVideoDefaults {
    /** A black cover (the birth screen's background), so no empty frame shows before the clip starts. */
    val placeholder: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize().background(Color.Black))
    }
}
