/*
 * After one second, collapses the island if it is enabled, no music is playing and the player root
 * is still attached.
 */
package app.island

import helper.ResourceHelper
import androidx.viewbinding.ViewBinding
import app.widget11.MessageProvider
import app.viewbinding.PlayerBinding
import kotlinx.coroutines.delay

suspend fun delayedAutoShow(binding: ViewBinding, controller: ZenteNixController) {
    // 延迟一段时间
    delay(1000L)
    runCatching {
        // The cast sits inside runCatching, so a binding that is not a PlayerBinding is silently
        // ignored.
        if (ZenteNixController.enabled && !ZenteNixController.isMusicPlaying && (binding as PlayerBinding).frameRoot.isAttachedToWindow) {
            ResourceHelper.postMessage(null, MessageProvider(29))
            controller.collapseIsland()
            ZenteNixController.enabled = true
        }
    }
}
