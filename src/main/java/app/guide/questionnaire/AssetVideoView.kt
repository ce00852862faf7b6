/*
 * Hosts an AssetVideoState in a StyledPlayerView and shows optional content over the video while
 * the player is ready. rememberAssetVideoViewState keeps one state per context and asset name. It
 * starts playback when useController is true and releases the player when that state leaves
 * composition. AssetVideoView binds the player to the view and hands its error callback to the
 * state.
 */
package app.guide.questionnaire

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import io.belvinor.android.box.R
import com.google.android.exoplayer2.ui.StyledPlayerView

@Composable
fun AssetVideoView(
    modifier: Modifier = Modifier,
    state: AssetVideoState,
    content: @Composable (() -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
) {
    // This is reassigned on every recomposition, so the latest lambda wins, and passing null
    // clears it.
    state.onError = onError
    Box(modifier) {
        // The factory runs once per view; update reattaches the player when the state changes.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                (LayoutInflater.from(context).inflate(R.layout.background_asset_video, null, false)
                        as StyledPlayerView)
                    .apply {
                        // Hides the built-in playback controls; the view only displays frames.
                        useController = false
                        player = state.player
                    }
            },
            update = { view -> view.player = state.player }
        )
        // Reading isReady.value subscribes this composable, so content disappears while buffering
        // and returns at STATE_READY.
        if (state.isReady.value) {
            content?.invoke()
        }
    }
}

@Composable
fun rememberAssetVideoViewState(assetName: String, useController: Boolean = true): AssetVideoState {
    val context = LocalContext.current
    // A change to context or assetName builds a new state and player, and the keyed
    // DisposableEffect below releases the old player.
    val state = remember(context, assetName) {
        AssetVideoState(context, assetName)
    }

    // The flag only decides whether playback starts. Turning it false later does not pause the
    // player.
    LaunchedEffect(state, useController) {
        if (useController) {
            state.play()
        }
    }

    DisposableEffect(state) {
        onDispose {
            // A released player cannot be used again, which is why it is tied to the same key as
            // the remembered state.
            state.player.release()
        }
    }

    return state
}
