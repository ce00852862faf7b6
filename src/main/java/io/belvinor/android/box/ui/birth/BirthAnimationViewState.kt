package io.belvinor.android.box.ui.birth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.birth.AssetVideoPlayer
import com.google.android.exoplayer2.C

/**
 * The birth animation's video player (BirthAnimationContent2): one AssetVideoPlayer over [videos],
 * kept across recompositions, started at clip [startIndex]; [onTransition] gets each automatic move
 * to the next clip. The player is released when the screen leaves the composition.
 */
@Composable
fun rememberBirthAnimationViewState(videos: List<String>, startIndex: Int, onTransition: (Int) -> Unit): AssetVideoPlayer {
    val context = LocalContext.current
    val state = remember(videos) {
        AssetVideoPlayer(context, videos, C.VIDEO_SCALING_MODE_DEFAULT, onTransition).apply {
            player.seekToDefaultPosition(startIndex)
            player.playWhenReady = true
        }
    }
    DisposableEffect(state) {
        onDispose { state.player.release() }
    }
    return state
}
