package app.island

import android.view.View
import app.viewbinding.PlayerBinding
import kotlinx.coroutines.delay

suspend fun showControlsDelayed(binding: PlayerBinding) {
    // 延迟一段时间
    delay(300L)
    
        binding.controlGroupView.visibility = View.VISIBLE
        // The gif shows while playing and the close button shows otherwise, so exactly one is
        // visible.
        binding.ivControlGif.visibility = if (TodoUtils.isPlaying) View.VISIBLE else View.GONE
        binding.ivClose.visibility = if (TodoUtils.isPlaying) View.GONE else View.VISIBLE
}
