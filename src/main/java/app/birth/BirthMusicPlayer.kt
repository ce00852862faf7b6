/*
 * Plays looping background music while the second phase or the video is showing. The MediaPlayer
 * is kept on the activity, so it is built at most once and reused by later calls. It starts only
 * when it isn't already playing and the activity is resumed.
 */
package app.birth

import android.content.Context
import android.media.MediaPlayer
import app.explore3.ResourceHelper
import app.actions.lambda.ProviderLambda
import io.belvinor.android.box.ui.birth.BirthAnimationActivity

class BirthMusicPlayer(val activity: BirthAnimationActivity, private val context: Context) {

    fun play() {
        if (activity.viewModel.showSecondPhase.value || activity.viewModel.showVideo.value) {
            if (activity.mediaPlayer == null) {
                val player = MediaPlayer()
                val descriptor = context.assets.openFd("birth-day.mp3")
                player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                // Closing the asset descriptor once setDataSource returns is allowed for
                // MediaPlayer.
                descriptor.close()
                player.prepare()
                player.isLooping = true
                activity.mediaPlayer = player
            }

            val player = activity.mediaPlayer
            if (player != null && !player.isPlaying && activity.isResumed) {
                activity.mediaPlayer?.start()
            }

            ResourceHelper.runOnce(null, ProviderLambda(6))
        }
    }
}
