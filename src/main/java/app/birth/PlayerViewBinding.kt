/*
 * Acts as the factory, update or release callback for an embedded player view, picked by kind.
 * Kind 0 inflates layout_exo_player from a Context and attaches the owner's player. Kind 1
 * reattaches the player to an existing view. Any other kind returns an ExitRunnable6 built from
 * the owner.
 */
package app.birth

import android.content.Context
import android.view.LayoutInflater
import app.standby.ui.ExitRunnable6
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.belvinor.android.box.R

/** [kind]=0 factory, 1 update, otherwise dispose. */
class PlayerViewBinding(
    val owner: AssetVideoPlayer,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val ctx = p1 as Context
                val root = LayoutInflater.from(ctx).inflate(
                    R.layout.layout_exo_player, null, false,
                ) ?: throw NullPointerException("rootView")
                val view = root as StyledPlayerView
                view.apply {
                    // Both view branches set these same two properties, so the view always shows
                    // owner.player with controls off.
                    useController = false
                    player = owner.player
                }
            }

            1 -> {
                (p1 as StyledPlayerView).apply {
                    useController = false
                    player = owner.player
                }
                // The update branch returns Unit, while the factory branch returns the view
                // itself.
                Unit
            }

            else -> ExitRunnable6(owner, 1)
        }
    }
}
