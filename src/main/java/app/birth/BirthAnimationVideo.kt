/*
 * Shows the player's video in a TextureView that fills a Box, and draws the optional overlay on
 * top while the player's isVisible state is true.
 */
package app.birth

import android.view.TextureView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BirthAnimationVideoView(
    modifier: Modifier, state: AssetVideoPlayer, overlay: (@Composable () -> Unit)?
) {
    Box(
        modifier = modifier
    ) {
        // update binds the same player to the view again on each recomposition, and later Box
        // children draw over this view.
        AndroidView(
            factory = { context -> TextureView(context).also { state.player.setVideoTextureView(it) } },
            modifier = Modifier.fillMaxSize(),
            update = { view -> state.player.setVideoTextureView(view) }
        )
        if (state.isVisible.value) {
            overlay?.invoke()
        }
    }
}
