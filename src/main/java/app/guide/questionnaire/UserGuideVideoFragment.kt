/*
 * Shows one guide video in a PlayerPanelBinding and drives that page's player through the fragment
 * lifecycle. Resuming starts playback, pausing stops it and rewinds, and destroying the view
 * releases the player.
 */
package app.guide.questionnaire

import android.view.LayoutInflater
import android.view.ViewGroup
import app.actions.lambda.ProviderLambda
import app.drasadex.LambdaDispatcher
import app.explore3.StringSupplier
import app.ui.binding.BaseBindingFragment
import app.viewbinding.PlayerPanelBinding

/**
 * Page of [UserGuidePagerAdapter] showing one user-guide video.
 */
class UserGuideVideoFragment : BaseBindingFragment<PlayerPanelBinding>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and
     * onResume, onPause and onDestroyView all read it.
     */
    lateinit var videoState: AssetVideoState

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, PlayerPanelBinding> = PlayerPanelBinding::inflate

    override fun onDestroyView() {
        super.onDestroyView()
        val videoState = videoState
        videoState.logger.debug(ProviderLambda(8))
        videoState.player.release()
    }

    override fun onPause() {
        super.onPause()
        val videoState = videoState
        videoState.logger.debug(StringSupplier(22))
        val player = videoState.player
        player.playWhenReady = false
        // Seeking to position 0 of the current window means a page that is paused and resumed
        // plays from the start.
        player.seekTo(player.currentWindowIndex, 0L)
    }

    override fun onResume() {
        super.onResume()
        videoState.play()
    }

    override fun createBindingCallback(): (PlayerPanelBinding) -> Any? {
        return LambdaDispatcher(this, 2)
    }
}
