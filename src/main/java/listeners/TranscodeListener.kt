package listeners

import android.app.Dialog
import app.alvadex.AlvaDexSettingFragment
import com.otaliastudios.transcoder.TranscoderListener

/**
 * Follows the picked video's transcode (measurement CallbackAdapter 5): the progress dialog goes
 * away at the end, and a finished file opens in the GIF trimmer (AlvaDexSettingFragment.openGifTrimmer,
 * whose only use is this one). [kind] is the call site's index.
 */
class TranscodeListener(
    val kind: Int,
    val progress: Dialog?,
    val screen: AlvaDexSettingFragment
) : TranscoderListener {
    override fun onTranscodeProgress(progress: Double) = Unit

    override fun onTranscodeCompleted(successCode: Int) {
        progress?.dismiss()
        val path = screen.gifFile?.absolutePath ?: return
        if (screen.isAdded) AlvaDexSettingFragment.openGifTrimmer(screen, path)
    }

    override fun onTranscodeCanceled() {
        progress?.dismiss()
    }

    override fun onTranscodeFailed(exception: Throwable) {
        progress?.dismiss()
        exception.printStackTrace()
    }
}
