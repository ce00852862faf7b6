package app.island

import helper.ResourceHelper
import androidx.viewbinding.ViewBinding
import app.widget11.MessageProvider
import app.viewbinding.PlayerBinding
import kotlinx.coroutines.delay

suspend fun delayedAutoShow(binding: ViewBinding, controller: IslandController) {
    // 延迟一段时间
    delay(1000L)
    // runCatching swallows a failed cast or any error from the collapse.
    runCatching {
        // Collapses only if still enabled, not playing and attached after the one second wait.
        if (IslandController.enabled && !TodoUtils.isPlaying && (binding as PlayerBinding).frameRoot.isAttachedToWindow) {
            ResourceHelper.postMessage(null, MessageProvider(29))
            controller.collapseIsland()
            IslandController.enabled = true
        }
    }
}
