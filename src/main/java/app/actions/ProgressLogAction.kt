package app.actions

import app.music.ui.MusicDetailFragment

/**
 * A log-message supplier (LogUtils.d(tag) { ... }) built with a kind, a value and the object it
 * names. Kind 1: MusicDetailFragment.updateProgress reports the new playback position before the
 * progress timer restarts (as ActionThunk kind 4 names that page in its log line).
 */
class ProgressLogAction(private val kind: Int, private val value: Long, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> "FilmMusicPlayDetailFragment updateProgress $value last ${(target as MusicDetailFragment).lastPosition}"
        else -> "$target $value"
    }
}
