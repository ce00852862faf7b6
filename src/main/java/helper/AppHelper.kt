package helper

import android.app.Activity
import android.net.Uri
import android.view.View
import app.viewbinding.ChargingLockedBinding
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import java.io.File

/**
 * The when-locked charging animation's four faces (ChargingAnimationWhenLockedActivity, by stored
 * window type): an image, a local video, the player without a file, and the no-VIP face. Each
 * shows the battery percent in titleLabel (the count-down timer moves it on) and runs onClose,
 * which finishes the page, when the screen is tapped.
 */
object AppHelper {
    private fun showPercent(binding: ChargingLockedBinding, percent: Float, onClose: Function0<*>) {
        binding.titleLabel.text = "${String.format("%.3f", percent)}%"
        binding.root.setOnClickListener { onClose.invoke() }
    }

    /** Image type: the stored image at [path] fills the page. */
    fun showImageAnimation(binding: ChargingLockedBinding, activity: Activity, percent: Float, path: String, onClose: Function0<*>) {
        binding.playerView.visibility = View.GONE
        binding.ivImage.visibility = View.VISIBLE
        Glide.with(activity).load(File(path)).into(binding.ivImage)
        showPercent(binding, percent, onClose)
    }

    /** Video type: [player] loops the local video at [path] in the page's player view. */
    fun playLocalVideo(binding: ChargingLockedBinding, activity: Activity, player: ExoPlayer, percent: Float, path: String, onClose: Function0<*>) {
        binding.ivImage.visibility = View.GONE
        binding.playerView.visibility = View.VISIBLE
        binding.playerView.useController = false
        binding.playerView.player = player
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
        player.prepare()
        player.play()
        showPercent(binding, percent, onClose)
    }

    /** No stored file: the player view is attached with nothing to play; only the percent shows. */
    fun setupVideoPreview(binding: ChargingLockedBinding, activity: Activity, player: ExoPlayer, percent: Float, onClose: Function0<*>) {
        binding.ivImage.visibility = View.GONE
        binding.playerView.visibility = View.VISIBLE
        binding.playerView.useController = false
        binding.playerView.player = player
        showPercent(binding, percent, onClose)
    }

    /** A VIP video without VIP: neither image nor video, only the percent. */
    fun reduceBinding(binding: ChargingLockedBinding, activity: Activity, percent: Float, onClose: Function0<*>) {
        binding.ivImage.visibility = View.GONE
        binding.playerView.visibility = View.GONE
        showPercent(binding, percent, onClose)
    }
}
