package app.music.ui

/**
 * Debug-log message of MusicDetailFragment's cover loading (kind 1, NotificationImageLoader: the
 * image path just chosen). Reading: the message is the value the step produced.
 */
class MusicFragmentAction(private val fragment: MusicDetailFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> fragment.imagePath
        else -> fragment
    }
}
